/*
 * Sealed base for card screen states: subclasses supply the card and its text fields, and may
 * override the two optional buttons, which default to null when a state offers no such button.
 */
package app.cards.viewstate

import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.ui.HomeWidgetAction

sealed class CardViewState {
    abstract val balanceText: String
    abstract val message: String
    abstract val cardId: String
    abstract val cardNumber: String
    abstract val userCard: UserCardDomain

    open val topUpButton: ButtonViewState? = null
    open val addOtherCardButton: ButtonViewState? = null

    data class ButtonViewState(
        val buttonText: String,
        val buttonClickEvent: HomeWidgetAction.CardAction,
    )
}
