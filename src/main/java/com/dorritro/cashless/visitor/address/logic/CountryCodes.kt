/*
 * Thin open subclasses expose the country-code entity types in the logic layer and pass every
 * constructor argument straight through.
 */
package com.dorritro.cashless.visitor.address.logic

import com.dorritro.cashless.visitor.address.datamodel.CountryCodesEntity

open class CountryCodes : CountryCodesEntity() {
    open class CountryCode(countryCode: String, country: String, stateList: MutableList<Any>) :
        CountryCodesEntity.CountryCodeEntity(countryCode, country, stateList)
}
