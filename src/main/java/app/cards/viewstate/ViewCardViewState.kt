/*
 * Card view state for the card details screen. It holds the card, its transaction rows and an
 * optional warning, and derives which actions to show from the card's flags and the global remote
 * config.
 */
package app.cards.viewstate

import app.ui.ToastMessage
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.user.datamodel.UserCardEntity

data class ViewCardViewState(
    override val userCard: UserCardDomain,
    val transactions: List<TransactionViewState> = emptyList(),
    val warningMessage: ToastMessage.WarningToast? = null
) : CardViewState() {
    override val cardId: String = userCard.id
    override val cardNumber: String = userCard.nickname
    override val message: String = "View card transactions, top up, transfer."
    override val balanceText: String = userCard.balanceText

    /**
     * Virtual cards never show transfer, whatever their transfer flag says.
     */
    val isShowTransfer: Boolean = userCard.transferEnabled && userCard.cardType != UserCardEntity.CardType.VIRTUAL

    /**
     * Withdraw needs both the card's refund flag and the global one, and a null global value
     * counts as off, so refundEnabled=true with a null config gives false. The config is read
     * once, when the state is built.
     */
    val isShowWithdraw: Boolean = if(userCard.refundEnabled) {
        RemoteConfig.getGlobalConfig().refundEnabled ?: false
    } else false

    /**
     * Donate follows the same two-flag rule as withdraw.
     */
    val isShowDonate: Boolean = if(userCard.donationEnabled) {
        RemoteConfig.getGlobalConfig().donationEnabled ?: false
    } else false

    val isShowTopUp: Boolean = userCard.topUpEnabled
}
