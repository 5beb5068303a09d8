/*
 * Rebuilds the user card navigation argument from a Bundle. fromBundle requires the "userCard" key
 * and checks that UserCardDomain can travel in a Bundle. A missing key or a null value raises
 * IllegalArgumentException.
 */
package app.withdrawal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

data class UserCardArgs(val userCard: UserCardDomain) : NavArgs {

    override fun toString(): String {
        return "WithdrawalFragmentArgs(userCard=$userCard)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UserCardArgs {
            // Sets the class loader before reading so that a parcelled value can be unmarshalled
            // with this app's classes.
            bundle.classLoader = UserCardArgs::class.java.classLoader
            val userCard: UserCardDomain
            if (bundle.containsKey("userCard")) {
                // The check is made on the declared type rather than on the stored value, so it
                // fails only when UserCardDomain implements neither interface.
                if (!Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) && !Serializable::class.java.isAssignableFrom(
                        UserCardDomain::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${UserCardDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key mapped to null is rejected here. A value of another type makes the cast
                // throw ClassCastException.
                userCard = bundle["userCard"] as UserCardDomain? ?: throw IllegalArgumentException(
                    "Argument \"userCard\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
            }

            return UserCardArgs(userCard)
        }
    }
}
