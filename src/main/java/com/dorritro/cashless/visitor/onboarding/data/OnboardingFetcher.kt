/*
 * Fetches the onboarding configuration on the IO dispatcher and maps it to a SplashScreen. A
 * request that fails, including one that throws while the service is built, comes back as a failed
 * Result.
 */
package com.dorritro.cashless.visitor.onboarding.data

import android.content.Context
import app.config.SplashConfigService
import app.networking.createService
import app.onboarding.SplashScreenMapper
import com.dorritro.app.sdk.networking.Request
import com.dorritro.cashless.visitor.splash.data.SplashScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class OnboardingFetcher(
    val context: Context,
    private val mapper: SplashScreenMapper,
) {
    suspend fun fetch(): Result<SplashScreen> = withContext(Dispatchers.IO) {
        Result.runCatching {
            // The service is created anew on each call with the default cache policy.
            Request.createService(context, Request.CachePolicy.Default, SplashConfigService::class.java).getOnboardingConfig().await()
        }.map { mapper.fromOnboardingConfig(it) }
    }
}
