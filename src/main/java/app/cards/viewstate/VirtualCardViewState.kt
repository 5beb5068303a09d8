/*
 * Shows a virtual user card as a CardViewState. Id, nickname (used as the card number) and balance
 * text are copied from the UserCardDomain at construction, while the message and the two button
 * states are fixed texts paired with HomeWidgetAction clicks.
 */
package app.cards.viewstate

import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.ui.HomeWidgetAction

data class VirtualCardViewState(override val userCard: UserCardDomain) : CardViewState() {

    override val cardId: String = userCard.id

    override val cardNumber: String = userCard.nickname

    private val hint = "Scan your Carnival Fun Pass card to use its features in the app"

    private val cardLabel = userCard.balanceText

    private val scanAction = ButtonViewState(
        "Scan Card",
        HomeWidgetAction.CardAction.AddCardClick
    )

    /**
     * The TopUpClick action holds this view state itself, so the click carries the card it came
     * from.
     */
    private val topUpAction = ButtonViewState(
        "Top Up Virtual Card",
        HomeWidgetAction.CardAction.TopUpClick(this)
    )

    override val balanceText: String
        get() = cardLabel

    override val message: String
        get() = hint

    override val topUpButton: ButtonViewState
        get() = scanAction

    override val addOtherCardButton: ButtonViewState
        get() = topUpAction
}
