/*
 * Rebuilds the transfer screen's single required argument, a user card, from a navigation Bundle.
 * It throws instead of returning null when the key is absent, when the value is null, or when the
 * card type is neither Parcelable nor Serializable.
 */
package transfer

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

public data class TransferFragmentArgs(
  public val userCard: UserCardDomain,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TransferFragmentArgs {
      // The class loader is set first so the Bundle can unparcel the card class during get.
      bundle.classLoader = TransferFragmentArgs::class.java.classLoader
      val __userCard : UserCardDomain?
      if (bundle.containsKey("userCard")) {
        if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) ||
            Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
          __userCard = bundle.get("userCard") as UserCardDomain?
        } else {
          throw UnsupportedOperationException(UserCardDomain::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userCard == null) {
          throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
      }
      return TransferFragmentArgs(__userCard)
    }
  }
}
