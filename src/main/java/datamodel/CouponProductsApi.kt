/*
 * Fetches coupon-products as a Maybe that emits CouponProducts, completes empty, or fails.
 */
package datamodel

import com.dorritro.cashless.visitor.transaction.logic.CouponProducts
import io.reactivex.Maybe
import retrofit2.http.GET

interface CouponProductsApi {
    @GET("coupon-products")
    fun getCouponProducts(): Maybe<CouponProducts>
}
