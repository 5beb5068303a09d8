/*
 * Rebuilds the card-options dialog's one required argument, a UserCardDomain, from a navigation
 * Bundle, and compares argument sets by that card alone. fromBundle checks three things in order
 * and throws on the first failure: the key is present, the card type can be stored in a Bundle,
 * and the stored value is non-null.
 */
package card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

class CardOptionsDialogFragmentArgs(public val userCard: UserCardDomain) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardOptionsDialogFragmentArgs) return false
        if (userCard != other.userCard) return false
        return true
    }

    override fun hashCode(): Int = userCard.hashCode()

    override fun toString(): String = "CardOptionsDialogFragmentArgs(userCard=$userCard)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardOptionsDialogFragmentArgs {
            // Set before any read so the Bundle can unmarshal the card with a class loader that
            // sees the app's own classes.
            bundle.setClassLoader(CardOptionsDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("userCard")) {
                throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                throw UnsupportedOperationException("${UserCardDomain::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
            }
            // If the value under this key has another type, the cast throws ClassCastException
            // here instead of one of the messages above.
            @Suppress("UNCHECKED_CAST")
            val userCard = bundle.get("userCard") as UserCardDomain?
            if (userCard == null) {
                throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
            }
            return CardOptionsDialogFragmentArgs(userCard)
        }
    }
}
