/*
 * Holds a visitor's personal-data form as an immutable Parcelable value whose fields are
 * UserDataInput wrappers. Edits return new copies, either one typed field at a time through
 * withInput or as a whole address taken from a Mapbox autofill suggestion. Validity is computed on
 * each read, with personal details and address checked separately. Parceling is written by hand,
 * so writeToParcel and PersonalDataCreator must handle the fields in the same order.
 */
package com.dorritro.cashless.visitor.user.data

import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import kotlinx.parcelize.parcelableCreator
import com.mapbox.search.autofill.AddressAutofillSuggestion

data class UserPersonalDataDomain(
    val email: String? = null,
    val name: UserDataInput.Name = UserDataInput.Name(""),
    val yearOfBirth: UserDataInput.YearOfBirth = UserDataInput.YearOfBirth(""),
    val prefixPhone: UserDataInput.PrefixPhone = UserDataInput.PrefixPhone(""),
    val phone: UserDataInput.Phone = UserDataInput.Phone(""),
    val addressLine1: UserDataInput.AddressLine1 = UserDataInput.AddressLine1(),
    val addressLine2: UserDataInput.AddressLine2 = UserDataInput.AddressLine2(),
    val zipCode: UserDataInput.ZipCode = UserDataInput.ZipCode(),
    val city: UserDataInput.City = UserDataInput.City(),
    val state: UserDataInput.State = UserDataInput.State(),
    val country: UserDataInput.Country = UserDataInput.Country()
) : Parcelable {
    /**
     * Only the six address inputs from inputs() count here, addressLine2 included; name, year of
     * birth and phone play no part.
     */
    val isAddressValid: Boolean
        get() = inputs().all { it.isValid() }

    /**
     * The address is left out of this check, so a form can be valid here while isAddressValid is
     * false.
     */
    val isValid: Boolean
        get() = name.isValid() && yearOfBirth.isValid() && isPhoneValid

    val formattedAddress: String
        get() = "${addressLine1.getValueWithComma()}${addressLine2.getValueWithComma()}${city.getValueWithComma()}" +
                "${zipCode.getValueWithComma()}${state.getValueWithComma()}${country.getRawValue().orEmpty()}"

    /**
     * Both parts must pass their own checks, and then the joined number must pass as well. For
     * example, prefix "+49" and phone "301234567" are tested as "+49301234567".
     */
    private val isPhoneValid: Boolean
        get() = prefixPhone.isValid() && phone.isValid() &&
                PhoneNumberUtils.isGlobalPhoneNumber("${prefixPhone.value}${phone.value}")

    private fun inputs() =
        listOf(addressLine1, addressLine2, zipCode, city, state, country)

    /**
     * The when has no else branch, so adding a UserDataInput subtype requires a branch here.
     * Country copies only the new value and keeps the other properties of the current country.
     */
    fun withInput(input: UserDataInput): UserPersonalDataDomain = when (input) {
        is UserDataInput.Name -> copy(name = input)
        is UserDataInput.YearOfBirth -> copy(yearOfBirth = input)
        is UserDataInput.PrefixPhone -> copy(prefixPhone = input)
        is UserDataInput.Phone -> copy(phone = input)
        is UserDataInput.AddressLine1 -> copy(addressLine1 = input)
        is UserDataInput.AddressLine2 -> copy(addressLine2 = input)
        is UserDataInput.City -> copy(city = input)
        is UserDataInput.ZipCode -> copy(zipCode = input)
        is UserDataInput.State -> copy(state = input)
        is UserDataInput.Country -> copy(country = country.copy(value = input.value))
    }

    /**
     * Fills all address fields at once and clears addressLine2. City falls back to locality when
     * place is null, and country keeps its other properties.
     */
    fun withSuggestion(suggestion: AddressAutofillSuggestion): UserPersonalDataDomain {
        val address = suggestion.result().address
        return copy(
            addressLine1 = UserDataInput.AddressLine1("${address.street}, ${address.houseNumber}"),
            addressLine2 = UserDataInput.AddressLine2(null),
            zipCode = UserDataInput.ZipCode(address.postcode),
            city = UserDataInput.City(address.place ?: address.locality),
            state = UserDataInput.State(address.region),
            country = country.copy(value = address.country)
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel exactly, or fields would be read
     * into the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        name.writeToParcel(out, flags)
        yearOfBirth.writeToParcel(out, flags)
        prefixPhone.writeToParcel(out, flags)
        phone.writeToParcel(out, flags)
        addressLine1.writeToParcel(out, flags)
        addressLine2.writeToParcel(out, flags)
        zipCode.writeToParcel(out, flags)
        city.writeToParcel(out, flags)
        state.writeToParcel(out, flags)
        country.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPersonalDataDomain> = PersonalDataCreator()
    }

    class PersonalDataCreator : Parcelable.Creator<UserPersonalDataDomain> {
        /**
         * Reads email first, then each input through its kotlinx.parcelize creator, mirroring
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = UserPersonalDataDomain(
            email = parcel.readString(),
            name = parcelableCreator<UserDataInput.Name>().createFromParcel(parcel),
            yearOfBirth = parcelableCreator<UserDataInput.YearOfBirth>().createFromParcel(parcel),
            prefixPhone = parcelableCreator<UserDataInput.PrefixPhone>().createFromParcel(parcel),
            phone = parcelableCreator<UserDataInput.Phone>().createFromParcel(parcel),
            addressLine1 = parcelableCreator<UserDataInput.AddressLine1>().createFromParcel(parcel),
            addressLine2 = parcelableCreator<UserDataInput.AddressLine2>().createFromParcel(parcel),
            zipCode = parcelableCreator<UserDataInput.ZipCode>().createFromParcel(parcel),
            city = parcelableCreator<UserDataInput.City>().createFromParcel(parcel),
            state = parcelableCreator<UserDataInput.State>().createFromParcel(parcel),
            country = parcelableCreator<UserDataInput.Country>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UserPersonalDataDomain?> = arrayOfNulls(size)
    }
}
