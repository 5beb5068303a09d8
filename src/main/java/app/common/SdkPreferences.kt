/*
 * Returns the app's private SharedPreferences file, opened by one fixed name that every caller
 * shares.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

object SdkPreferences {
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("dorritro-app-sdk", Context.MODE_PRIVATE)
    }
}
