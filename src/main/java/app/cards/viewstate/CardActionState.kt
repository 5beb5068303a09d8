/*
 * Closed set of singleton card actions, so a when over them needs no else branch.
 */
package app.cards.viewstate

sealed class CardActionState {
    object Back : CardActionState()
    object CardOptions : CardActionState()
    object TopUp : CardActionState()
    object Transfer : CardActionState()
    object Withdraw : CardActionState()
    object Donate : CardActionState()
}
