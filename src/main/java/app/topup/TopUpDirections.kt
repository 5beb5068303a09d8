/*
 * Builds the navigation action to the review-and-pay screen, carrying the chosen card, credit
 * amount and currency. The companion factory is the only way to create it, because the outer
 * constructor and the action class are private. The navigation library reads actionId and the
 * arguments Bundle, which is rebuilt on each access. equals and hashCode compare all three values,
 * so directions with equal data match.
 */
package app.topup

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

class TopUpDirections private constructor() {
    companion object {
        fun actionToReviewPay(
            userCard: UserCardDomain,
            creditsAmount: Int,
            currency: String
        ): NavDirections {
            return ToReviewPayAction(userCard, creditsAmount, currency)
        }
    }

    private class ToReviewPayAction constructor(
        val userCard: UserCardDomain,
        val creditsAmount: Int,
        val currency: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_reviewPayFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The card is stored as Parcelable when its class allows, else as Serializable; a
                // class that is neither throws UnsupportedOperationException each time arguments
                // is read.
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", this.userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", this.userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putInt("creditsAmount", this.creditsAmount)
                result.putString("currency", this.currency)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToReviewPayAction

            if (userCard != other.userCard) return false
            if (creditsAmount != other.creditsAmount) return false
            if (currency != other.currency) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userCard.hashCode()
            // Standard 31-multiplier hash: for a card hash of 1, an amount of 10 and a currency
            // hash of 2, it gives (31*1+10)*31+2 = 1273.
            result = 31 * result + creditsAmount
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToReviewPayFragment(userCard=$userCard, creditsAmount=$creditsAmount, currency=$currency)"
        }
    }
}
