package app.onboarding2

import app.navigation.ActionDirection
import app.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R

internal class ToHomeDirections {

    companion object {
        /**
         * This action carries no arguments, only the destination id.
         */
        fun actionToHome(): NavDirections = ActionDirection(R.id.to_homeFragment)
    }
}
