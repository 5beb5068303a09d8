/*
 * Handles account network calls on the IO dispatcher and reports any failure as a failed Result
 * instead of throwing. login posts the credentials through a cached LoginApi service and, on
 * success, stores the returned access token, refresh token and expiry through OAuthTokenUtil.
 * sendEmail asks OtpApi to send a one-time code and returns the server's OTP response.
 */
package com.dorritro.cashless.visitor.account.data

import account.LoginApi
import account.OtpApi
import android.content.Context
import com.dorritro.app.sdk.networking.Request
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import com.dorritro.cashless.visitor.account.logic.OTP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import login.LoginRequest
import app.networking.createCachedService
import app.auth.token.AuthToken

class AccountFetcher(private val context: Context) {
    suspend fun login(username: String, password: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                Request.createCachedService(context, false, LoginApi::class.java)
                    .login(LoginRequest(username, password))
                    .await()
                    .let {
                        // This runs only after the login call succeeds, and an exception from
                        // storing the token also becomes a failed Result.
                        OAuthTokenUtil.storeToken(
                            context,
                            AuthToken(it.accessToken, it.refreshToken, it.expiresIn),
                        )
                    }
            }
        }
    }

    suspend fun sendEmail(email: String): Result<OTP> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The request body is a fresh OTP object with only the email set as its username.
                Request.createCachedService(context, false, OtpApi::class.java)
                    .sendOtp(OTP().apply { setUsername(email) })
                    .await()
            }
        }
    }
}
