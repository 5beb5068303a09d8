package navigation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * What a view model asks MainActivity to do with its NavController, or to start outside the app.
 */
sealed interface NavigatorEvent

data class NavigationEvent(val directions: NavDirections) : NavigatorEvent

object PopBackStack : NavigatorEvent

data class NavigateToRoute(val route: Int, val args: Bundle?) : NavigatorEvent

/** Hands [value] to the previous back stack entry under "data", then pops. */
data class SetResult(val value: Any?) : NavigatorEvent

data class OpenExternal(val intent: Intent) : NavigatorEvent

/**
 * One instance for the whole app. Events wait in the channel until MainActivity collects them, so
 * one sent while the activity is stopped is applied once it starts again.
 */
class Navigator {
    private val channel = Channel<NavigatorEvent>(Channel.UNLIMITED)

    val events: Flow<NavigatorEvent> = channel.receiveAsFlow()

    fun navigate(event: NavigatorEvent) {
        channel.trySend(event)
    }
}
