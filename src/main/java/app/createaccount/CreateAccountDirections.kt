/*
 * Builds the navigation action that carries optional user personal data to the address
 * autocomplete screen. Callers obtain it only through the companion factory, and the navigation
 * component then reads the action id and the argument bundle.
 */
package app.createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class; it serves only as a namespace for
 * the action type and its factory.
 */
class CreateAccountDirections private constructor() {
  private data class ToAutoCompleteAddressFragment(
    private val userPersonalData: UserPersonalDataDomain?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_autoCompleteAddressFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch is chosen from the declared class, not the value, so a null userPersonalData
        // is still stored under the same key.
        if (Parcelable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java)) {
          result.putParcelable("user_personal_data", this.userPersonalData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java)) {
          result.putSerializable("user_personal_data", this.userPersonalData as Serializable?)
        } else {
          // Reached on every read of arguments if the data class implements neither interface.
          throw UnsupportedOperationException("${UserPersonalDataDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionToAutoCompleteAddressFragment(user: UserPersonalDataDomain?): NavDirections =
        ToAutoCompleteAddressFragment(user)
  }
}
