/*
 * Card view state for a freshly activated card: its text fields are copied from the user card when
 * the state is built, a top-up button is always present, and an add-card button appears only when
 * requested.
 */
package app.cards.viewstate

import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.ui.HomeWidgetAction

data class ActiveCardViewState(
    override val userCard: UserCardDomain,
    private val showAddOtherCard: Boolean
) : CardViewState() {

    override val cardId: String = userCard.id
    override val cardNumber: String = userCard.nickname
    override val message: String = "Your card is now active! You can top it up with credits in the app."
    override val balanceText: String = userCard.balanceText

    /**
     * The click event carries this state object itself, so whoever handles TopUpClick receives the
     * card that was shown.
     */
    override val topUpButton: ButtonViewState = ButtonViewState(
        buttonText = "Top Up Card",
        buttonClickEvent = HomeWidgetAction.CardAction.TopUpClick(this)
    )

    /**
     * When showAddOtherCard is false this stays null, so the base class default of no button
     * applies.
     */
    override val addOtherCardButton: ButtonViewState? = if (showAddOtherCard) {
        ButtonViewState(
            buttonText = "Add Other Card",
            buttonClickEvent = HomeWidgetAction.CardAction.AddCardClick
        )
    } else null
}
