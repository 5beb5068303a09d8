/*
 * Wraps the card list that is shown as one row of the home list.
 */
package app.home.state

import app.cards.viewstate.CardViewState

data class CardsListViewState(
        val cards: List<CardViewState>
) : HomeItem()
