package app.address.nav2

import a1.a_2
import a1.l_2
import com.dorritro.cashless.visitor.ras2023.R

class OnboardingNavDirections {

        companion object {
            fun toOnboarding(): l_2 {
                // Builds directions for the to_onboardingFragment action, with no arguments.
                return a_2(R.id.to_onboardingFragment)
            }
        }

}
