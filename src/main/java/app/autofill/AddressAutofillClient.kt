/*
 * Wraps Mapbox address autofill: AutofillQuery.of turns raw input into a Query, or into null when
 * Query.create rejects it, and AddressAutofillClient passes that query and the options to
 * suggestions.
 */
package app.autofill

import com.mapbox.search.autofill.AddressAutofill
import com.mapbox.search.autofill.AddressAutofillOptions
import com.mapbox.search.autofill.AddressAutofillResponse
import com.mapbox.search.autofill.Query

/** What the user typed, once it is long enough to look up. */
class AutofillQuery private constructor(val query: Query) {
    companion object {
        /**
         * With the constructor private, this is the only way to build an AutofillQuery, so each
         * instance holds an accepted Query.
         */
        fun of(input: String): AutofillQuery? = Query.create(input)?.let(::AutofillQuery)
    }
}

class AddressAutofillClient(private val addressAutofill: AddressAutofill) {
    suspend fun autofill(query: AutofillQuery, options: AddressAutofillOptions): AddressAutofillResponse =
        addressAutofill.suggestions(query.query, options)
}
