package app.koin.android

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Retrieve current Koin instance from the global Koin context
 * ComponentCallbacks used to find KoinComponent
 */
fun ComponentCallbacks.getKoin(): Koin {
    // The smart cast makes this call KoinComponent's own member getKoin, because members win over
    // extensions, so it does not recurse.
    return when (this) {
        is KoinComponent -> this.getKoin()
        else -> GlobalContext.get()
    }
}
