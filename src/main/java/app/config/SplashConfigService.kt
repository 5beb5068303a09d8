/*
 * Retrofit service that fetches the splash and onboarding configurations, each as a Single
 * emitting one result or an error.
 */
package app.config

import com.dorritro.cashless.visitor.config.logic.OnBoardingConfig
import com.dorritro.cashless.visitor.config.logic.SplashConfig
import io.reactivex.Single
import retrofit2.http.GET

interface SplashConfigService {
    @GET("config/splash")
    fun getSplashConfig(): Single<SplashConfig>

    @GET("config/onboarding")
    fun getOnboardingConfig(): Single<OnBoardingConfig>
}
