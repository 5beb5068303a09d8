// Stand-in for Firebase Remote Config, which no registry serves. Values published with
// setRemoteValues (by a test, or by the start command from a file) play the part of the console;
// fetchAndActivate makes them the active ones. Nothing is published by itself, so a key the app
// reads and nobody published gives the same default as the real SDK (0 for getLong).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val published = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    private var configSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Publishes [values], replacing what was published before; the app sees them after its next fetch. */
    fun setRemoteValues(values: Map<String, String>) = synchronized(this) {
        published.clear()
        published.putAll(values)
    }

    /** Completes with true when the fetched values differ from the active ones. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = active != published
        active.clear()
        active.putAll(published)
        Tasks.forResult(changed)
    }

    fun getLong(key: String): Long = synchronized(this) { active[key]?.trim()?.toLongOrNull() ?: 0L }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
