/*
 * Keeps one card id in SharedPreferences under a single key. Setting overwrites it, clearing
 * removes it, and reading returns null when nothing is stored.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit

class PrimaryCardStorage(private val sharedPreferences: SharedPreferences) {
    fun clearPrimaryCard() {
        sharedPreferences.edit {
            remove(PRIMARY_CARD_ID_KEY)
        }
    }

    fun getPrimaryCardId() = sharedPreferences.getString(PRIMARY_CARD_ID_KEY, null)

    fun setPrimaryCardId(cardId: String) {
        sharedPreferences.edit {
            putString(PRIMARY_CARD_ID_KEY, cardId)
        }
    }

    companion object {
        private const val PRIMARY_CARD_ID_KEY = "primary_card_id"
    }
}
