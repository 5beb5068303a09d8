/*
 * Gives an action-only direction to the account screen that carries no arguments.
 */
package settingsdata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R

object SettingsDestination {
    fun account(): NavDirections = ActionOnlyNavDirections(R.id.to_accountFragment)
}
