/*
 * Reads the top-up coupons dialog's required user card argument out of a navigation Bundle.
 * fromBundle checks that the key exists and that the type can travel in a Bundle before casting,
 * throwing IllegalArgumentException or UnsupportedOperationException otherwise.
 */
package app.topup.nav

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

data class TopUpCouponsDialogFragmentArgs(
    val userCard: UserCardDomain
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpCouponsDialogFragmentArgs {
            // Sets the class loader before any read so the stored card can be unpacked into this
            // app's classes.
            bundle.classLoader = TopUpCouponsDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userCard")) {
                throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)
            ) {
                throw UnsupportedOperationException("${UserCardDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null fails here, apart from the missing-key case; a
            // non-null value of another type throws ClassCastException from the cast.
            val userCard = bundle["userCard"] as UserCardDomain?
                ?: throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
            return TopUpCouponsDialogFragmentArgs(
                userCard
            )
        }
    }
}
