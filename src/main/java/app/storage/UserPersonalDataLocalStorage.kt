package app.storage

import android.content.SharedPreferences

/**
 * Remembers that a signed-in user has personal details left to enter; clear() ends that once they
 * are saved.
 */
class UserPersonalDataLocalStorage(private val sharedPreferences: SharedPreferences) {
    fun isPersonalDataComplete(): Boolean = !sharedPreferences.getBoolean(PERSONAL_DATA_PENDING, false)

    fun clear() {
        sharedPreferences.edit().remove(PERSONAL_DATA_PENDING).apply()
    }

    companion object {
        const val PERSONAL_DATA_PENDING = "personal_data_pending"
    }
}
