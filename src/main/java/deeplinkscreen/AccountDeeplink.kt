package deeplinkscreen

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.splash.SplashNavDirections

data class AccountDeeplinkState(val error: String? = null) {
    fun withError(error: String) = copy(error = error)
}

/** The e-mail link's arguments: the address it was sent to and the code it carries. */
data class DeeplinkArgs(val username: String, val token: String) {
    companion object {
        fun from(handle: SavedStateHandle) = DeeplinkArgs(handle.get<String>("email")!!, handle.get<String>("code")!!)
    }
}

object AccountDeeplinkEvent {
    /** Signed in: sign-up goes on with the personal details. */
    fun success(): NavDirections = SplashNavDirections.toCreateAccount()
}
