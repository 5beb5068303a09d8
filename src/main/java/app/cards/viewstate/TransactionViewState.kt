package app.cards.viewstate

/** One row of a card's transactions: when, how much and what. */
data class TransactionViewState(val time: String, val amount: String, val product: String)
