// Stand-in for Firebase Analytics, which no registry serves: it records the events it is given,
// in order, instead of sending them anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    data class LoggedEvent(val name: String, val params: Bundle?)

    private val logged = mutableListOf<LoggedEvent>()

    /** The events logged so far, oldest first. */
    val events: List<LoggedEvent>
        get() = synchronized(logged) { logged.toList() }

    fun logEvent(name: String, params: Bundle?) {
        synchronized(logged) { logged += LoggedEvent(name, params) }
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
