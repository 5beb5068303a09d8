/*
 * Declares the Retrofit calls for card payments: fetching what adding a card needs, donating,
 * pricing a top-up, topping up and transferring. Each call answers once through an RxJava Single.
 */
package transactionapi

import com.dorritro.cashless.visitor.transaction.logic.AddCard
import com.dorritro.cashless.visitor.transaction.logic.Donate
import com.dorritro.cashless.visitor.transaction.logic.PreTopUp
import com.dorritro.cashless.visitor.transaction.logic.TopUp
import com.dorritro.cashless.visitor.transaction.logic.Transfer
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AddCardApi {
    @GET("payment/add-card")
    fun fetchAddCard(): Single<AddCard>
}

interface DonateApi {
    @POST("transactions/donate")
    fun donate(@Body donate: Donate): Single<Donate>
}

interface PreTopUpApi {
    /**
     * Amount is sent as a query value, and a null VoucherCode is left out of the URL.
     */
    @GET("transactions/pre-top-up")
    fun preTopUp(
        @Query("CardId") cardId: String,
        @Query("Currency") currency: String,
        @Query("Amount") amount: Double,
        @Query("VoucherCode") voucherCode: String?,
    ): Single<PreTopUp>
}

interface TopUpApi {
    /**
     * A null idempotencyKey leaves the header out of the request.
     */
    @POST("transactions/top-up")
    fun topUp(@Header("Idempotency-Key") idempotencyKey: String?, @Body topUp: TopUp): Single<TopUp>
}

interface TransferApi {
    @POST("transactions/transfer")
    fun transfer(@Body transfer: Transfer): Single<Transfer>
}
