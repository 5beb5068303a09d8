/*
 * Declares the Retrofit calls on cards. They list the cards, create or update one under its id in
 * the path, and check a scanned QR code's text.
 */
package services

import com.dorritro.cashless.visitor.user.logic.UserCard
import com.dorritro.cashless.visitor.user.logic.UserCardCheck
import com.dorritro.cashless.visitor.user.logic.UserCards
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CardListService {
    @GET("cards")
    fun fetch(): Single<UserCards>
}

interface CardInsertService {
    @POST("cards/{id}")
    fun insert(@Path("id") id: String, @Body card: UserCard): Single<UserCard>

    @PUT("cards/{id}")
    fun update(@Path("id") id: String, @Body card: UserCard): Single<UserCard>
}

interface CardCheckService {
    /**
     * qr is encoded into the path of the URL.
     */
    @GET("cards/check/{qr}")
    fun check(@Path("qr") qr: String): Single<UserCardCheck>
}
