/*
 * Posts card details to a middleware address given on each call, with an Api-Version header, and
 * reads back a token and an optional alias.
 */
package middleware

import com.dorritro.cashless.visitor.transaction.logic.AddCard
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** The payment middleware that turns card details into a token. */
interface MiddlewareApi {
    /**
     * url is resolved against the base URL, so an absolute address replaces the base.
     */
    @POST
    suspend fun addCard(@Url url: String, @Body payload: AddCard.Payload, @Header("Api-Version") version: String): MiddlewareCard
}

data class MiddlewareCard(@SerializedName("token") val token: String, @SerializedName("alias") val alias: String?)
