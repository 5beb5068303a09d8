/*
 * Backs the card-options dialog: it opens the rename dialog for its card and marks or unmarks that
 * card as primary in storage.
 */
package card

import com.dorritro.app.sdk.base.BaseViewModel
import navigation.NavigationEvent
import navigation.Navigator
import app.storage.PrimaryCardStorage
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain

/**
 * The initial state is computed once, at construction: isPrimaryCard is true only when the stored
 * primary id equals this card's id.
 */
class CardOptionsViewModel(
        private val userCard: UserCardDomain,
        private val userCardStorage: PrimaryCardStorage,
        private val navigator: Navigator
): BaseViewModel<CardOptionsViewState>(CardOptionsViewState(userCardStorage.getPrimaryCardId() == userCard.id)) {

    fun navigateToRenameCard() {
        navigator.navigate(
                NavigationEvent(
                        CardOptionsDialogFragmentDirections.toRenameCardDialogFragment(
                                userCard
                        )
                )
        )
    }

    /**
     * False clears the stored primary card without checking which card it was.
     */
    fun setPrimaryCard(isPrimary: Boolean) {
        if(isPrimary) {
            userCardStorage.setPrimaryCardId(userCard.id)
        } else {
            userCardStorage.clearPrimaryCard()
        }


    }
}
