/*
 * Describes the navigation action from the card-options dialog to the rename dialog and carries
 * the chosen card. The factory wraps the card in a private NavDirections whose Bundle uses the
 * same "userCard" key that RenameCardDialogFragmentArgs.fromBundle reads.
 */
package card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

class CardOptionsDialogFragmentDirections private constructor() {
  companion object {
    fun toRenameCardDialogFragment(userCard: UserCardDomain): NavDirections = ToRenameCardDialogFragment(userCard)

    private class ToRenameCardDialogFragment(public val userCard: UserCardDomain) : NavDirections {
      override val actionId: Int = R.id.to_renameCardDialogFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
            result.putParcelable("userCard", this.userCard as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
            result.putSerializable("userCard", this.userCard as Serializable)
          } else {
            throw UnsupportedOperationException("${UserCardDomain::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }

      // Two directions are equal when they carry equal cards, because the action id is fixed.
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToRenameCardDialogFragment) return false
        if (userCard != other.userCard) return false
        return true
      }

      override fun hashCode(): Int = userCard.hashCode()

      override fun toString(): String = "ToRenameCardDialogFragment(userCard=$userCard)"
    }
  }
}
