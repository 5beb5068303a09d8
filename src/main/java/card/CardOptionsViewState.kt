/*
 * Holds whether the card shown in the options dialog is primary.
 */
package card

data class CardOptionsViewState (public val isPrimaryCard:Boolean = false)
