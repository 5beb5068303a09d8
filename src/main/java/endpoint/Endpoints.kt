/*
 * Two Retrofit GET declarations for locations. Nearby takes a coordinates query string,
 * recommended takes no parameters, and each answers with one RxJava Single.
 */
package endpoint

import com.dorritro.cashless.visitor.recommendation.logic.ListNearby
import com.dorritro.cashless.visitor.recommendation.logic.ListRecommended
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface NearbyEndpoint {
    /** [coordinates] is "longitude,latitude". */
    @GET("locations/nearby")
    fun fetch(@Query("coordinates") coordinates: String): Single<ListNearby>
}

interface RecommendedEndpoint {
    @GET("locations/recommended")
    fun fetch(): Single<ListRecommended>
}
