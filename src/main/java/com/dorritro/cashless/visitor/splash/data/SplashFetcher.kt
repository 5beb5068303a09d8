/*
 * Requests the splash configuration over the network on the IO dispatcher and maps it to a
 * SplashScreen, returning request failures as a failed Result.
 */
package com.dorritro.cashless.visitor.splash.data

import android.content.Context
import app.config.SplashConfigService
import app.networking.createService
import app.onboarding.SplashScreenMapper
import com.dorritro.app.sdk.networking.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class SplashFetcher(
    val context: Context,
    private val mapper: SplashScreenMapper,
) {
    suspend fun fetch(): Result<SplashScreen> = withContext(Dispatchers.IO) {

        return@withContext Result.runCatching {
            // await suspends until the Rx response arrives, and any exception it throws becomes
            // Result.failure.
            Request.createService(context, Request.CachePolicy.Default, SplashConfigService::class.java).getSplashConfig().await()
        }.map { mapper.fromSplashConfig(it) }
    }
}
