/*
 * Posts the access token, client id and client secret as form fields to account/logout; the
 * Completable reports only completion or error.
 */
package auth

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogoutApi {
    @FormUrlEncoded
    @POST("account/logout")
    fun logout(
        @Field("token") accessToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
    ): Completable
}
