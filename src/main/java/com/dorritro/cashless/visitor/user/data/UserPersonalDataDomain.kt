package com.dorritro.cashless.visitor.user.data

import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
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
    val isEmpty: Boolean
        get() = inputs().all { it.isValid }

    val isValid: Boolean
        get() = name.isValid && yearOfBirth.isValid && isPhoneValid

    val formattedAddress: String
        get() = "${addressLine1.valueWithComma}${addressLine2.valueWithComma}${city.valueWithComma}" +
                "${zipCode.valueWithComma}${state.valueWithComma}${country.rawValue.orEmpty()}"

    private val isPhoneValid: Boolean
        get() = prefixPhone.isValid && phone.isValid &&
                PhoneNumberUtils.isGlobalPhoneNumber("${prefixPhone.value}${phone.value}")

    private fun inputs() =
        listOf(addressLine1, addressLine2, zipCode, city, state, country)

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

    fun withSuggestion(suggestion: AddressAutofillSuggestion): UserPersonalDataDomain {
        val address = suggestion.b().a()
        return copy(
            addressLine1 = UserDataInput.AddressLine1("${address.j()}, ${address.d()}"),
            addressLine2 = UserDataInput.AddressLine2(null),
            zipCode = UserDataInput.ZipCode(address.h()),
            city = UserDataInput.City(address.g() ?: address.e()),
            state = UserDataInput.State(address.i()),
            country = country.copy(value = address.b())
        )
    }

    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back one by one, so adding
     * or reordering a field means changing both in step.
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
         * Each read consumes the next value from the parcel, so these arguments must follow the
         * exact order used in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = UserPersonalDataDomain(
            email = parcel.readString(),
            name = UserDataInput.Name.CREATOR.createFromParcel(parcel),
            yearOfBirth = UserDataInput.YearOfBirth.CREATOR.createFromParcel(parcel),
            prefixPhone = UserDataInput.PrefixPhone.CREATOR.createFromParcel(parcel),
            phone = UserDataInput.Phone.CREATOR.createFromParcel(parcel),
            addressLine1 = UserDataInput.AddressLine1.CREATOR.createFromParcel(parcel),
            addressLine2 = UserDataInput.AddressLine2.CREATOR.createFromParcel(parcel),
            zipCode = UserDataInput.ZipCode.CREATOR.createFromParcel(parcel),
            city = UserDataInput.City.CREATOR.createFromParcel(parcel),
            state = UserDataInput.State.CREATOR.createFromParcel(parcel),
            country = UserDataInput.Country.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UserPersonalDataDomain?> = arrayOfNulls(size)
    }
}
