package mappers

import com.dorritro.cashless.visitor.address.logic.CountryCodes
import com.dorritro.cashless.visitor.user.data.UserDataInput
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import entities.UserPersonalData

class UserPersonalDataMapper {
    /** The backend's country code is shown as its country's name from [countryCodes]. */
    fun toDomain(entity: UserPersonalData, countryCodes: List<CountryCodes.CountryCode>?): UserPersonalDataDomain {
        // A null list is treated as empty, so the lookup then finds nothing and the Country input
        // gets no code list.
        val codes = countryCodes.orEmpty()
        // If a code has a matching entry, its country name is used. If nothing matches, or the
        // list is empty, the code itself is kept as the name.
        val country = codes.find { it.countryCode == entity.country }?.country ?: entity.country
        // Name, birth year, phone prefix and phone turn null into an empty string. The address
        // fields pass null on unchanged.
        return UserPersonalDataDomain(
            email = entity.email,
            name = UserDataInput.Name(entity.name.orEmpty()),
            yearOfBirth = UserDataInput.YearOfBirth(entity.birthYear.orEmpty()),
            prefixPhone = UserDataInput.PrefixPhone(entity.phonePrefix.orEmpty()),
            phone = UserDataInput.Phone(entity.phone.orEmpty()),
            addressLine1 = UserDataInput.AddressLine1(entity.addressLine1),
            addressLine2 = UserDataInput.AddressLine2(entity.addressLine2),
            zipCode = UserDataInput.ZipCode(entity.postCode),
            city = UserDataInput.City(entity.city),
            state = UserDataInput.State(entity.state),
            country = if (codes.isEmpty()) UserDataInput.Country(country) else UserDataInput.Country(country, codes),
        )
    }

    fun toEntity(domain: UserPersonalDataDomain): UserPersonalData = with(domain) {
        // country falls back to the raw typed value when the domain holds no countryCode.
        UserPersonalData(
            email = email,
            name = name.getRawValue(),
            birthYear = yearOfBirth.getRawValue(),
            phonePrefix = prefixPhone.getRawValue(),
            phone = phone.getRawValue(),
            addressLine1 = addressLine1.getRawValue(),
            addressLine2 = addressLine2.getRawValue(),
            city = city.getRawValue(),
            state = state.getRawValue(),
            postCode = zipCode.getRawValue(),
            country = country.countryCode ?: country.getRawValue(),
        )
    }
}
