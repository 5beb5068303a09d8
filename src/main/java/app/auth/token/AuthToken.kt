package app.auth.token

import com.google.gson.annotations.SerializedName

/**
 * Represents an authorization token.
 *
 * @property accessToken The access token used for authorization.
 * @property refreshToken The refresh token.
 * @property expiresIn The expires_in value received with the token.
 */
class AuthToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Long
) {
    /**
     * Starts at 0 and is not derived from expiresIn in this class; it stays 0 until something
     * assigns it.
     */
    var expiryTime: Long = 0L

    /**
     * @return true once the current system time in milliseconds has reached [expiryTime].
     */
    fun isExpired(): Boolean = System.currentTimeMillis() >= expiryTime
}
