/*
 * Stores the tokenized cards as a single JSON list in encrypted shared preferences. The file is
 * opened lazily on first use with a keystore master key, keys encrypted by AES256-SIV and values
 * by AES256-GCM. Saving reads the whole list, drops a card with the same number, appends the new
 * one and writes everything back.
 */
package com.dorritro.cashless.visitor.payment.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson

class TokenizedCardStorage(private val context: Context) {

    /**
     * This returns the alias of the AES-256-GCM master key and creates the key on the first call.
     */
    private fun getOrCreateMasterKey(): String {
        return MasterKeys.getOrCreate(
            MasterKeys.AES256_GCM_SPEC,
        )
    }

    private val secureSharedPreferences: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            SECURE_PREFERENCES,
            getOrCreateMasterKey(),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    fun clear() {
        // This wipes every entry in the encrypted file, not only the card list, and apply writes
        // asynchronously.
        secureSharedPreferences.edit().clear().apply()
    }

    fun getTokenizedCards(): List<TokenizedCard> {
        val listJson = secureSharedPreferences.getString(TOKENIZED_CARD_KEY, "")
        // A missing key falls back to the empty default, so a fresh install gets an empty list.
        if (listJson.isNullOrBlank()) {
            return emptyList()
        }

        val type = TokenizedCardListType().type
        return Gson().fromJson(listJson, type)
    }

    fun saveCard(tokenizedCard: TokenizedCard) {
        val cards = getTokenizedCards().toMutableList()

        // The match is on cardNumber only, and null numbers match each other. For example, saving
        // {id B, null} over a stored {id A, null} removes A, and B moves to the end.
        val existingCard = cards.firstOrNull { it.cardNumber == tokenizedCard.cardNumber }
        if (existingCard != null) {
            cards.remove(existingCard)
        }
        cards.add(tokenizedCard)

        val serializedCards = Gson().toJson(cards)

        // The list is written back whole, replacing the previous JSON under the same key.
        secureSharedPreferences.edit {
            putString(TOKENIZED_CARD_KEY, serializedCards)
        }
    }

    companion object {
        /**
         * This is the name of the encrypted preferences file, and renaming it would leave
         * previously saved cards unreadable.
         */
        private const val SECURE_PREFERENCES = "com.dorritro.cashless.visitor.ras2023.secure_shared_prefs"
        private const val TOKENIZED_CARD_KEY = "tokenized_card"
    }
}
