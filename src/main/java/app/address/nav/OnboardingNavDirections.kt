/*
 * Supplies a NavDirections that navigates through the to_onboardingFragment action alone and
 * carries no arguments.
 */
package app.address.nav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R

class OnboardingNavDirections {

        companion object {
            fun toOnboarding(): NavDirections {
                return ActionOnlyNavDirections(R.id.to_onboardingFragment)
            }
        }

}
