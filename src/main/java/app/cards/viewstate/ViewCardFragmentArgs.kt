/*
 * Reads the view-card screen's single required argument, the user card, back from a navigation
 * Bundle, and fails at once if it is missing, null or of an unsupported kind.
 */
package app.cards.viewstate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

data class ViewCardFragmentArgs(
    val userCard: UserCardDomain
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewCardFragmentArgs {
            // The class loader is set before reading so the card's class can be found when the
            // Bundle unpacks a parcelled value.
            bundle.setClassLoader(ViewCardFragmentArgs::class.java.classLoader)
            val __userCard : UserCardDomain?
            if (bundle.containsKey("userCard")) {
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    // If the key holds a value of some other type, this cast throws
                    // ClassCastException.
                    __userCard = bundle.get("userCard") as UserCardDomain?
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userCard == null) {
                    throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default value to fall back
                // on.
                throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
            }
            return ViewCardFragmentArgs(__userCard)
        }
    }
}
