package app.auth

import android.content.Context
import app.auth.token.AuthToken
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil

/**
 * AuthTokenProvider is a class that provides an authentication token.
 *
 * @property context The context to use for obtaining the token.
 */
class AuthTokenProvider(private val context: Context) {

    /**
     * Gets the authentication token.
     * If a valid token is available, it is returned.
     * If a NoValidTokenException is thrown, null is returned.
     *
     * @return The authentication token, or null if no valid token is available.
     */
    fun getToken(): AuthToken? {
        // Only NoValidTokenException becomes null. Any other exception from OAuthTokenUtil reaches
        // the caller.
        return try {
            OAuthTokenUtil.getToken(context)
        } catch (e: OAuthTokenUtil.NoValidTokenException) {
            null
        }
    }
}
