/*
 * Fetches config/countries as a Single that emits CountryCodes once or fails.
 */
package countries

import com.dorritro.cashless.visitor.address.logic.CountryCodes
import io.reactivex.Single
import retrofit2.http.GET

interface CountryCodesApi {
    @GET("config/countries")
    fun getCountryCodes(): Single<CountryCodes>
}
