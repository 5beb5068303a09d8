/*
 * Reads the rename dialog's required card argument from the Bundle built by
 * CardOptionsDialogFragmentDirections; the data class supplies equality, hashing and text.
 * fromBundle checks three things in order and throws on the first failure: the key is present, the
 * card type can live in a Bundle, and the value is non-null.
 */
package card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

/**
 * The RenameCardDialogFragment args.

 */
public data class RenameCardDialogFragmentArgs(
  public val userCard: UserCardDomain
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RenameCardDialogFragmentArgs {
      // Done first so the stored card is unmarshalled with the app's class loader.
      bundle.setClassLoader(RenameCardDialogFragmentArgs::class.java.classLoader)
      val userCard : UserCardDomain?
      if (bundle.containsKey("userCard")) {
        if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) ||
            Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
          userCard = bundle.get("userCard") as UserCardDomain?
        } else {
          throw UnsupportedOperationException(UserCardDomain::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (userCard == null) {
          throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
      }
      return RenameCardDialogFragmentArgs(userCard)
    }
  }
}
