/*
 * RxJava Retrofit services that fetch a withdrawal by reference, create one for a card id from a
 * WithdrawalRequest body, and fetch the pre-withdrawal data; each Single emits one parsed value or
 * an error.
 */
package api

import com.dorritro.cashless.visitor.transaction.datamodel.WithdrawalEntity
import com.dorritro.cashless.visitor.transaction.logic.PreWithdrawal
import io.reactivex.Single
import requestbody.WithdrawalRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WithdrawalApi {
    @GET("withdrawals/{reference}")
    fun fetchWithdrawal(@Path("reference") reference: String): Single<WithdrawalEntity>

    @POST("withdrawals/{cardId}")
    fun createWithdrawal(@Path("cardId") cardId: String, @Body request: WithdrawalRequest): Single<WithdrawalEntity>
}

interface PreWithdrawalApi {
    @GET("withdrawals/pre-withdrawal")
    fun preWithdrawal(): Single<PreWithdrawal>
}
