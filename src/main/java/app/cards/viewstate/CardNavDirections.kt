/*
 * Builds navigation actions that carry one user card to the top-up coupons dialog, the card
 * options dialog, and the withdrawal, donate and transfer screens. Callers use the companion
 * factory functions, which return the plain NavDirections interface because the five implementing
 * classes are private. Each direction pairs a fixed action id from R.id with a Bundle that holds
 * the card under the key "userCard", so the destination's argument reader must look it up by that
 * same key. Equality and hashing depend only on the card, so two directions of one type for equal
 * cards compare equal.
 */
package app.cards.viewstate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

/**
 * Has no state of its own and serves only as a holder for the companion factories.
 */
class CardNavDirections {
    private class ToTopUpCouponsDialogFragment(
        val userCard: UserCardDomain
    ) : NavDirections {
        /**
         * NavController resolves this id against the current destination, so navigation fails if
         * the graph has no such action there.
         */
        override val actionId: Int = R.id.to_topUpCouponsDialogFragment

        /**
         * Silences the compiler warning on the casts below, whose validity is decided at run time
         * by the isAssignableFrom checks.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing one returned
                // Bundle does not affect later reads.
                val result = Bundle()
                // Parcelable is checked first, so a card class that implements both interfaces is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", this.userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", this.userCard as Serializable)
                } else {
                    // Reached only if the card type implements neither interface, and it is raised
                    // when arguments is read, not when the factory builds the direction.
                    throw UnsupportedOperationException(UserCardDomain::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Identity returns true at once; otherwise only another ToTopUpCouponsDialogFragment with
         * an equal card matches, so a different direction type holding the same card is not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToTopUpCouponsDialogFragment) return false

            if (userCard != other.userCard) return false

            return true
        }

        /**
         * Uses the card's hash alone, which keeps it consistent with equals comparing only the
         * card.
         */
        override fun hashCode(): Int {
            return userCard.hashCode()
        }

        /**
         * The text includes the card's own toString output, which makes it readable in logs.
         */
        override fun toString(): String {
            return "ToTopUpCouponsDialogFragment(userCard=$userCard)"
        }
    }

    /**
     * Handles arguments, equality and hashing the same way as the top-up direction, but fires the
     * to_cardOptionsDialogFragment action.
     */
    private class ToCardOptionsDialogFragment(
        val userCard: UserCardDomain
    ) : NavDirections {
        override val actionId: Int = R.id.to_cardOptionsDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same order as above: Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(
                        UserCardDomain::class.java
                    )
                ) {
                    result.putParcelable("userCard", this.userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        UserCardDomain::class.java
                    )
                ) {
                    result.putSerializable("userCard", this.userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ToCardOptionsDialogFragment) {
                return false
            }
            if (userCard != other.userCard) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return userCard.hashCode()
        }

        override fun toString(): String {
            return "ToCardOptionsDialogFragment(userCard=$userCard)"
        }
    }

    /**
     * Withdrawal target; its Bundle layout and equality rules match the directions above, so a
     * withdrawal screen reads the card from "userCard" too.
     */
    private class ToWithdrawalFragment(
        val userCard: UserCardDomain
    ) : NavDirections {
        override val actionId: Int = R.id.to_withdrawalFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", this.userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", this.userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToWithdrawalFragment) return false

            if (userCard != other.userCard) return false

            return true
        }

        override fun hashCode(): Int {
            return userCard.hashCode()
        }

        override fun toString(): String {
            return "ToWithdrawalFragment(userCard=$userCard)"
        }
    }

    /**
     * Donate target, built the same way; a donate direction never equals a withdrawal direction,
     * even for the same card.
     */
    private class ToDonateFragment(
        val userCard: UserCardDomain
    ) : NavDirections {
        override val actionId: Int = R.id.to_donateFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", this.userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", this.userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToDonateFragment) return false

            if (userCard != other.userCard) return false

            return true
        }

        override fun hashCode(): Int {
            return userCard.hashCode()
        }

        override fun toString(): String {
            return "ToDonateFragment(userCard=$userCard)"
        }
    }

    /**
     * Transfer target, with the same single "userCard" argument and the same card-only equality.
     */
    private class ToTransferFragment(
        val userCard: UserCardDomain,
    ) : NavDirections {
        override val actionId: Int = R.id.to_transferFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", this.userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        UserCardDomain::class.java
                    )
                ) {
                    result.putSerializable("userCard", this.userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ToTransferFragment) {
                return false
            }
            if (userCard != other.userCard) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return userCard.hashCode()
        }

        override fun toString(): String {
            return "ToTransferFragment(userCard=$userCard)"
        }
    }

    /**
     * These factories are the only way to get the private directions, and each one stores the card
     * it is given as is.
     */
    companion object {
        /**
         * For example, toTopUpCoupons(card) gives a direction whose actionId is
         * R.id.to_topUpCouponsDialogFragment and whose arguments hold card under "userCard".
         */
        fun toTopUpCoupons(userCard: UserCardDomain): NavDirections =
            ToTopUpCouponsDialogFragment(userCard)

        fun toCardOptionsDialog(userCard: UserCardDomain): NavDirections =
            ToCardOptionsDialogFragment(userCard)

        fun toWithdrawal(userCard: UserCardDomain): NavDirections =
            ToWithdrawalFragment(userCard)

        fun toDonate(userCard: UserCardDomain): NavDirections =
            ToDonateFragment(userCard)

        /**
         * A transfer direction built here is not checked against the card's transfer flag; callers
         * decide whether transfer is allowed.
         */
        fun toTransfer(userCard: UserCardDomain): NavDirections =
            ToTransferFragment(userCard)
    }
}
