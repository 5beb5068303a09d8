/*
 * Gson maps the JSON "CountryCode" array into this Serializable holder. countryCodes stays null
 * until deserialization fills it and can only be set inside the class. The nested
 * CountryCodeEntity maps a single entry.
 */
package com.dorritro.cashless.visitor.address.datamodel

import com.google.gson.annotations.SerializedName
import com.dorritro.cashless.visitor.address.logic.CountryCodes
import java.io.Serializable

open class CountryCodesEntity : Serializable {

    @SerializedName("CountryCode")
    var countryCodes: List<CountryCodes.CountryCode>? = null
        private set

    open class CountryCodeEntity(
        @SerializedName("CountryCode") var countryCode: String, @SerializedName("Country") var country: String,
        @SerializedName("State") private var stateList: MutableList<Any>

    ) : Serializable
}
