/*
 * Holds the app-init screen state, with forced update off by default.
 */
package app.splash

data class AppInitViewState(
    val forceUpdateEnabled: Boolean = false
)
