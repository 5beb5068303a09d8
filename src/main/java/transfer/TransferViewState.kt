package transfer

import com.dorritro.cashless.visitor.home.data.card.UserCardDomain

data class TransferViewState(
    val amount: Int = 0,
    val userCards: List<UserCardDomain> = emptyList(),
    val fromCard: UserCardDomain,
    val toCard: TransferTarget? = null,
    val transferFromCards: List<SelectableCard>? = null,
    val transferToCards: List<SelectableCard>? = null,
    val transferSuccess: TransferSuccess? = null,
    val isError: Boolean = false,
    val isLoading: Boolean = true,
) {
    /** Label of the source card, including its credits */
    fun getFromCardLabel(): String = buildCardLabel(fromCard)

    /** Get the display name of the destination card */
    fun getToCardName(): String? = toCard?.displayName

    /** Check if user can proceed with transfer */
    fun canTransfer(): Boolean = amount > 0 && toCard != null

    /**
     * Throws if toCard is null, so call it only once a target is set. toNickname gets cardNumber:
     * the nickname for a user card, the UUID for a scanned one.
     */
    fun confirmTransfer(): TransferViewState =
        copy(
            transferSuccess =
                TransferSuccess(
                    amount = amount,
                    fromNickname = fromCard.nickname,
                    toNickname = toCard!!.cardNumber,
                ),
            isLoading = false,
        )

    /**
     * Empty or non-numeric input counts as 0. An amount above the balance is ignored: with balance
     * 50, "30" gives 30, "80" keeps the current amount, and "abc" gives 0.
     */
    fun updateAmount(input: String): TransferViewState {
        val newAmount = input.toIntOrNull() ?: 0
        return if (newAmount <= fromCard.balance) copy(amount = newAmount) else this
    }

    fun showError(): TransferViewState = copy(isLoading = false, isError = true)

    /**
     * Clears only the two card lists. The amount, target and success stay as they are.
     */
    fun reset(): TransferViewState = copy(transferFromCards = null, transferToCards = null)

    // Never equal to any state, not even itself
    override fun equals(other: Any?): Boolean = false

    /**
     * Shared by getFromCardLabel and TransferTarget.UserCardTarget. Nickname "Main" with balanceText
     * "12" gives "Main (12 Credits)".
     */
    companion object CardLabelFormatter {
        private fun buildCardLabel(domain: UserCardDomain): String = "${domain.nickname} (${domain.balanceText} Credits)"
    }

    sealed class SelectableCard {
        data class UserCardItem(
            val userCard: UserCardDomain,
            val isSelected: Boolean,
        ) : SelectableCard() {
            /**
             * Unlike buildCardLabel, this adds no "Credits" suffix: "Main (12)".
             */
            val displayName: String
                get() = "${userCard.nickname} (${userCard.balanceText})"
        }

        object EmptyCard : SelectableCard()
    }

    data class TransferSuccess(
        val amount: Int,
        val fromNickname: String,
        val toNickname: String,
    )

    sealed class TransferEvent {
        data class CardSelected(val userCard: UserCardDomain) : TransferEvent()

        object SubmitEvent : TransferEvent()

        object ResetEvent : TransferEvent()
    }

    sealed class TransferTarget {
        /** Display name for UI rendering */
        abstract val displayName: String

        /** Unique identifier for this target */
        abstract val id: String

        /** Nickname of the card, or the scanned UUID */
        abstract val cardNumber: String

        /** The user card domain object (if available) */
        abstract val userCard: UserCardDomain?

        /** Target backed by a full user card */
        data class UserCardTarget(
            override val userCard: UserCardDomain,
        ) : TransferTarget() {
            override val displayName: String
                get() = buildCardLabel(userCard)

            override val id: String
                get() = userCard.id

            override val cardNumber: String
                get() = userCard.nickname
        }

        /** Target known only by its scanned UUID */
        data class ScanCardTarget(val uuid: String) : TransferTarget() {
            /**
             * Stays null, because the setter is private and nothing in this class assigns it.
             */
            override var userCard: UserCardDomain? = null
                private set

            override val displayName: String
                get() = uuid

            override val id: String
                get() = uuid

            override val cardNumber: String
                get() = uuid
        }
    }
}
