package accountscreen

import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain

data class AccountState(
    val isLoading: Boolean = true,
    val domain: UserPersonalDataDomain? = null,
    val savedDomain: UserPersonalDataDomain? = null,
    val error: String? = null,
) {
    /** Something changed, and the personal details and the address are valid. */
    val canSave: Boolean
        get() = domain != null && domain != savedDomain && domain.isValid && domain.isAddressValid
}
