/*
 * Maps a withdrawal entity from the backend to WithdrawalDomain.
 */
package mapper

import app.common.DateUtils
import com.dorritro.cashless.visitor.payment.withdrawal.data.WithdrawalDomain
import com.dorritro.cashless.visitor.transaction.datamodel.WithdrawalEntity

class WithdrawalMapper {
    /**
     * Missing card and bank fields become empty strings, but a null status throws. Reference and
     * bank name are always null. createdOn is parsed as an ISO date-time and reformatted as day,
     * full month name and four-digit year, and it stays null when absent.
     */
    fun map(entity: WithdrawalEntity) = WithdrawalDomain(
        cardId = entity.cardId.orEmpty(),
        accountName = entity.accountName.orEmpty(),
        bsb = entity.bsb.orEmpty(),
        bankAccount = entity.bankAccount.orEmpty(),
        status = entity.status!!,
        reference = null,
        balance = entity.balanceLeft,
        available = entity.localValueBalanceLeft,
        withdrawalAmount = entity.withdrawalAmount,
        fee = entity.transactionFee,
        description = entity.statusDescription,
        bankName = null,
        date = entity.createdOn?.let { DateUtils.formatDate(DateUtils.parseIsoDateTime(it), "d MMMM yyyy") },
    )
}
