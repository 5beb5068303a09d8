/*
 * Provides the navigation action that leads to the home fragment, carrying no arguments.
 */
package app.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R

internal class ToHomeDirections {

    companion object {
        fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.to_homeFragment)
    }
}
