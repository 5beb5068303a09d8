/*
 * Holds the address screen's state: the user's data, the autofill suggestions, an optional error
 * and the loading flag.
 */
package app.address.state

import com.mapbox.search.autofill.AddressAutofillSuggestion
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain

data class AddressViewState(
    val userPersonalDataDomain: UserPersonalDataDomain = UserPersonalDataDomain(),
    val autofillSuggestions: List<AddressAutofillSuggestion> = emptyList(),
    val errorMessage: String? = null,
    val isLoading: Boolean = false
) {
    /**
     * This is true only when the address is valid and there are no suggestions, so a valid address
     * with one suggestion gives false.
     */
    val isEmptyState: Boolean
        get() = userPersonalDataDomain.isAddressValid && autofillSuggestions.isEmpty()
}
