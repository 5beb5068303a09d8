@file:OptIn(KoinInternalApi::class)

package app.koin.android

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * ComponentCallbacks extensions
 */

/**
 * Get current Scope from ComponentCallbacks
 * AndroidScopeComponent - get its own Scope
 * KoinScopeComponent - get its own Scope
 * otherwise - get root scope of the Koin instance
 */
fun ComponentCallbacks.getScope(): Scope {
    // Order matters: KoinScopeComponent also extends KoinComponent, so it must be checked before
    // the KoinComponent branch, or it would get the root scope instead of its own.
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> {
            // GlobalContext.get() throws IllegalStateException if Koin has not been started.
            GlobalContext.get().scopeRegistry.rootScope
        }
    }
}
