/*
 * Kotlin helpers for Firebase Remote Config: a property that gives the default instance, and a
 * builder function that applies the caller's settings block.
 */
package remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig
    get() = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder.() -> Unit):
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings {
    val builder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
    builder.apply { init() }
    return builder.build()
}
