package preferences

import android.content.SharedPreferences

/** A store kept in the app's shared preferences; nothing reads from it yet. */
class PreferencesStore(val sharedPreferences: SharedPreferences)
