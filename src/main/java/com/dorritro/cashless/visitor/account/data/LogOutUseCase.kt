/*
 * Ends the user's session by attempting a server logout with the stored access token, then wiping
 * local credentials, the request cache, shared preferences and tokenized cards.
 */
package com.dorritro.cashless.visitor.account.data

import android.content.Context
import android.content.SharedPreferences
import auth.LogoutApi
import com.dorritro.app.sdk.networking.Request
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.networking.createUncachedService

class LogOutUseCase(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val tokenizedCardStorage: TokenizedCardStorage,
) {
    suspend fun logout() {
        withContext(Dispatchers.IO){
            // Server-side logout may fail, as may reading the token; local state is cleared
            // either way.
            runCatching {
                // If no token is stored, the `!!` on the next call throws, and runCatching absorbs
                // it like a network error.
                val token = OAuthTokenUtil.getToken(context);
                Request.createUncachedService(context, LogoutApi::class.java)
                    .logout(token!!.accessToken, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").await()
            }
            // The completion callback is empty, so nothing waits on it here.
            OAuthTokenUtil.logout(context) {  }
            Request.clearCache(context)
            // This removes every key in the injected preferences, not only account data, and apply
            // writes asynchronously.
            sharedPreferences.edit().clear().apply()
            tokenizedCardStorage.clear()
    }
}
}
