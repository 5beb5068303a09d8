/*
 * Models each user profile field as a parcelable sealed subtype that holds the entered text and
 * checks it with its own isValid rule. Callers read the text through getRawValue or
 * getValueWithComma and ask each field whether it is valid. Country also turns its name into a
 * code by looking it up in a list of country codes it is given.
 */
package com.dorritro.cashless.visitor.user.data

import android.os.Parcelable
import com.dorritro.cashless.visitor.address.logic.CountryCodes
import kotlinx.parcelize.Parcelize

sealed class UserDataInput : Parcelable {
    internal abstract val value: String?
    fun getValueWithComma() = value?.let { it + ", " } ?: ""
    fun getRawValue() = value
    abstract fun isValid(): Boolean

    @Parcelize
    data class Name(override val value: String) : UserDataInput() {
        override fun isValid(): Boolean {
            return value.isNotEmpty()
        }
    }

    @Parcelize
    data class YearOfBirth(override val value: String) : UserDataInput() {
        /**
         * Valid only if the whole text parses as an Int, so "1990" passes but " 1990" and "19x0"
         * fail; toYear returns the same parse.
         */
        override fun isValid(): Boolean = value.toIntOrNull() != null
        fun toYear(): Int? = value.toIntOrNull()
    }

    @Parcelize
    data class PrefixPhone(override val value: String) : UserDataInput() {
        override fun isValid(): Boolean {
            return value.isNotEmpty()
        }
    }

    @Parcelize
    data class Phone(
        override val value: String
    ) : UserDataInput() {
        override fun isValid(): Boolean {
            // Requires at least one character, all digits, so "+61" or "04 12" fail; isDigit also
            // accepts non-ASCII Unicode digits.
            return value.isNotEmpty() && value.all { it.isDigit() }
        }
    }

    @Parcelize
    data class AddressLine1(override val value: String? = null) : UserDataInput() {
        /**
         * Requires more than three characters, so null and "12 " fail while "1 Ab" passes.
         */
        override fun isValid(): Boolean = (value?.length ?: 0) > 3

    }

    @Parcelize
    data class AddressLine2(override val value: String? = null) : UserDataInput() {
        /**
         * Accepts any value, null included.
         */
        override fun isValid(): Boolean = true
    }

    @Parcelize
    data class ZipCode(override val value: String? = null) : UserDataInput() {
        override fun isValid(): Boolean = !value.isNullOrEmpty()
    }

    @Parcelize
    data class City(override val value: String? = null) : UserDataInput() {
        override fun isValid(): Boolean = !value.isNullOrEmpty()
    }

    @Parcelize
    data class State(override val value: String? = null) : UserDataInput() {
        override fun isValid(): Boolean = !value.isNullOrEmpty()
    }

    @Parcelize
    data class
    Country(
        override val value: String? = null,
        private val countryCodes: List<CountryCodes.CountryCode> = defaultCountryCodes
    ) : UserDataInput() {

        // Looks up the entry whose name matches, ignoring case and surrounding whitespace, and returns its code
        private fun findCountryCode(country: String?): String? {
            // A null or unmatched name yields null, and when names repeat the first matching entry
            // wins.
            return countryCodes.find { it.country.lowercase() == country?.trim()?.lowercase() }?.countryCode
        }

        // The code of the named country, e.g. " australia" gives "AU".
        val countryCode: String?
            get() = findCountryCode(value)

        // Valid only when the name matches an entry, so with the default list only "Australia", in
        // any letter case, passes.
        override fun isValid(): Boolean = findCountryCode(value) != null

        companion object {
            /**
             * Used when no list is passed; it holds one entry, Australia with code "AU" and an
             * empty state list.
             */
            private val defaultCountryCodes = listOf(
                CountryCodes.CountryCode(
                    countryCode = "AU",
                    country = "Australia",
                    stateList = ArrayList()
                )
            )
        }
    }

}
