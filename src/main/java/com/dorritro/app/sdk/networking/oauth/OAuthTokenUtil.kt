/*
 * Keeps one OAuth token for the whole process, held in an in-memory cache and in three
 * shared-preference keys. getToken returns the cached token if there is one. Otherwise it rebuilds
 * a token from preferences, or throws NoValidTokenException when no access token is stored.
 * storeToken turns the relative expiresIn into an absolute millisecond timestamp before it caches
 * and persists the token. logout passes the cached token to the caller's callback, then clears
 * both the cache and the stored keys.
 */
package com.dorritro.app.sdk.networking.oauth

import android.content.Context
import app.common.SdkPreferences
import app.auth.token.AuthToken

object OAuthTokenUtil {

    class NoValidTokenException : Exception()

    // In-memory copy of the current token; cleared on logout().
    @Volatile
    private var cachedToken: AuthToken? = null

    fun logout(context: Context, logout: (AuthToken) -> Unit) {
        // The callback runs only when a token is cached, so it is skipped if nothing has been read
        // or stored since the process started.
        cachedToken?.let { logout(it) }
        cachedToken = null
        SdkPreferences.getPreferences(context)
            .edit()
            .remove("access_token")
            .remove("refresh_token")
            .remove("access_token_expiration_timestamp")
            .apply()
    }

    @Synchronized
    fun getToken(context: Context): AuthToken {
        // Return in-memory cached token if available
        cachedToken?.let { return it }

        val sharedPreferences = SdkPreferences.getPreferences(context)

        val accessToken = sharedPreferences.getString("access_token", null)
        if (accessToken == null) {
            throw NoValidTokenException()
        }

        val expiration = sharedPreferences.getLong("access_token_expiration_timestamp", 0)
        // An access token stored without a refresh token makes this throw NullPointerException
        // rather than NoValidTokenException.
        val refreshToken = sharedPreferences.getString("refresh_token", null)!!

        // expiresIn is the remaining time in whole seconds. For example, an expiration 90 500 ms
        // ahead gives 90, and an expiration already past gives a negative value.
        val rawOAuthToken =
            AuthToken(accessToken, refreshToken, (expiration - System.currentTimeMillis()) / 1000)
        // Keeps the stored absolute timestamp instead of relying on a value derived from the
        // rounded seconds.
        rawOAuthToken.expiryTime = expiration

        cachedToken = rawOAuthToken

        return rawOAuthToken
    }

    fun saveToken(context: Context, oauthToken: AuthToken) {
        SdkPreferences.getPreferences(context)
            .edit()
            .putString("access_token", oauthToken.accessToken)
            .putString("refresh_token", oauthToken.refreshToken)
            .putLong("access_token_expiration_timestamp", oauthToken.expiryTime)
            .apply()
    }

    /**
     * Expires the cached access token if its value matches the one provided
     * and saves it, without removing the refresh token.
     */
    fun expireTokenIfMatches(context: Context, accessToken: String) {
        // Acts only on the cached token, so a token that exists only in preferences is left
        // unchanged.
        val current = cachedToken ?: return
        if (current.accessToken == accessToken) {
            current.expiryTime = 0L
            saveToken(context, current)
        }
    }

    fun storeToken(context: Context, oauthToken: AuthToken) {
        // Converts seconds to an absolute time: expiresIn 3600 gives now plus 3 600 000 ms.
        oauthToken.expiryTime = System.currentTimeMillis() + oauthToken.expiresIn * 1000;
        cachedToken = oauthToken
        saveToken(context, oauthToken)
    }
}
