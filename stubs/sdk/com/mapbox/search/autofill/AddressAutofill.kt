// Stand-in for the Mapbox Search SDK's address autofill (a server that can't be had here): it
// searches the small address list below, with the SDK's call shapes the app uses.
package com.mapbox.search.autofill

interface AddressAutofill {
    suspend fun suggestions(query: Query, options: AddressAutofillOptions): AddressAutofillResponse

    companion object {
        /**
         * The access token is ignored and every call gets the same shared object, whereas the
         * SDK's autofill uses the token to query Mapbox's service.
         */
        fun create(accessToken: String): AddressAutofill = ListAddressAutofill
    }
}

class Query private constructor(val query: String) {
    companion object {
        /** Null for a query too short to search. */
        fun create(query: String): Query? = query.trim().takeIf { it.length >= 3 }?.let(::Query)
    }
}

class AddressAutofillOptions

sealed class AddressAutofillResponse {
    data class Suggestions(val suggestions: List<AddressAutofillSuggestion>) : AddressAutofillResponse()
    data class Error(val error: Exception) : AddressAutofillResponse()
}

data class AddressComponents(
    val houseNumber: String?,
    val street: String?,
    val locality: String?,
    val postcode: String?,
    val place: String?,
    val region: String?,
    val country: String?,
)

data class AddressAutofillResult(val suggestion: AddressAutofillSuggestion, val address: AddressComponents)

data class AddressAutofillSuggestion(val name: String, val formattedAddress: String, private val address: AddressComponents) {
    fun result() = AddressAutofillResult(this, address)
}

/** Suggests the addresses in which every word of the query starts a word, at most ten. */
private object ListAddressAutofill : AddressAutofill {
    private val addresses = listOf(
        AddressComponents("1", "Macquarie Street", "Sydney", "2000", "Sydney", "New South Wales", "Australia"),
        AddressComponents("200", "George Street", "Sydney", "2000", "Sydney", "New South Wales", "Australia"),
        AddressComponents("12", "Oxford Street", "Paddington", "2021", null, "New South Wales", "Australia"),
        AddressComponents("45", "Collins Street", "Melbourne", "3000", "Melbourne", "Victoria", "Australia"),
        AddressComponents("8", "Chapel Street", "Windsor", "3181", null, "Victoria", "Australia"),
        AddressComponents("300", "Queen Street", "Brisbane City", "4000", "Brisbane", "Queensland", "Australia"),
        AddressComponents("17", "Hay Street", "Perth", "6000", "Perth", "Western Australia", "Australia"),
        AddressComponents("5", "Rundle Mall", "Adelaide", "5000", "Adelaide", "South Australia", "Australia"),
    )

    /**
     * The options are ignored, and each query is matched only against the eight fixed addresses,
     * with no network call.
     */
    override suspend fun suggestions(query: Query, options: AddressAutofillOptions): AddressAutofillResponse {
        val words = query.query.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val found = addresses.map { it.toSuggestion() }.filter { suggestion ->
            val addressWords = suggestion.formattedAddress.lowercase().split(Regex("[\\s,]+"))
            words.all { word -> addressWords.any { it.startsWith(word) } }
        }
        return AddressAutofillResponse.Suggestions(found.take(10))
    }

    private fun AddressComponents.toSuggestion(): AddressAutofillSuggestion {
        val name = "$houseNumber $street"
        return AddressAutofillSuggestion(name, "$name, ${place ?: locality} $region $postcode, $country", this)
    }
}
