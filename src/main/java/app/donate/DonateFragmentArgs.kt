/*
 * Holds the navigation argument for the donate screen and rebuilds it from a Bundle. A missing,
 * null or unsupported card value is rejected with an exception. Equality, hash and string form
 * depend only on the card.
 */
package app.donate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

class DonateFragmentArgs(
    val userCard: UserCardDomain
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DonateFragmentArgs) return false

        if (userCard != other.userCard) return false

        return true
    }

    override fun hashCode(): Int {
        return userCard.hashCode()
    }

    override fun toString(): String {
        return "DonateFragmentArgs(userCard=$userCard)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DonateFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's card class when
            // it is read.
            bundle.classLoader = DonateFragmentArgs::class.java.classLoader
            val userCard: UserCardDomain
            if (bundle.containsKey("userCard")) {
                // Reading is allowed only when the card type is Parcelable or Serializable. This
                // check is made on the class, not on the stored value.
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)
                ) {
                    // If the key is present but holds a null value, this fails instead of
                    // producing a null card.
                    userCard =
                        bundle.get("userCard") as UserCardDomain?
                            ?: throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
            }

            return DonateFragmentArgs(userCard)
        }
    }

}
