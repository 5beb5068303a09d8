package accountscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R

/** Where account details lead: the e-mail screen, and deleting the account. */
object AccountEvent {
    fun primary(): NavDirections = ActionOnlyNavDirections(R.id.to_emailFragment)

    fun secondary(): NavDirections = ActionOnlyNavDirections(R.id.to_deleteAccountFragment)
}
