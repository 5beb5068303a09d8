/*
 * Holds the withdrawal form's immutable UI state. All four inputs start empty, the balance starts
 * at zero, and isLoading starts true.
 */
package app.withdrawal

import com.dorritro.cashless.visitor.config.RemoteConfig

/**
 * confirmAccountNumber reuses the AccountNumber type, so the equality in isFormValid compares the
 * two entered strings exactly.
 */
data class WithdrawalViewState(
    val accountName: WithdrawalField.AccountName = WithdrawalField.AccountName(),
    val bsb: WithdrawalField.Bsb = WithdrawalField.Bsb(),
    val accountNumber: WithdrawalField.AccountNumber = WithdrawalField.AccountNumber(),
    val confirmAccountNumber: WithdrawalField.AccountNumber = WithdrawalField.AccountNumber(),
    val balance: Int = 0,
    val currencyAmount: Double = 0.00,
    val message: String = "",
    val errorMessage: String? = null,
    val isLoading: Boolean = true
) {
    /**
     * This is recomputed on each read from currencyAmount, not balance, using
     * RemoteConfig.formatCurrency.
     */
    val formattedBalance: String
        get() = RemoteConfig.formatCurrency(this.currencyAmount)

    // All fields valid and both account numbers match
    fun isFormValid(): Boolean =
        accountName.isValid() && bsb.isValid() && accountNumber.isValid() && accountNumber == confirmAccountNumber
}
