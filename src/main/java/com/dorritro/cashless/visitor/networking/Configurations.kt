/*
 * Builds the networking SDK's request configurations. Each variant uses 30-second timeouts and the
 * same interceptor stack: a NavajoHeaderInterceptor, the client id, an optional bearer token, an
 * optional CacheControlInterceptor, and PutToGetInterceptor last. The default and no-cache
 * variants read the backend address from the backend.url system property and differ only in
 * caching. The base-URL variant takes the address and the secure flag from the caller and always
 * caches.
 */
package com.dorritro.cashless.visitor.networking

import android.content.Context
import com.dorritro.app.sdk.networking.Request
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import com.dorritro.cashless.visitor.ras2023.BuildConfig
import network.CacheControlInterceptor
import network.ClientIdInterceptor
import network.NavajoHeaderInterceptor
import network.PutToGetInterceptor
import okhttp3.Interceptor

/**
 * Passed as both timeout arguments of Request.Configuration.
 */
private const val TIMEOUT_SECONDS = 30L
private const val CACHE_MAX_AGE_SECONDS = 60
private const val TENANT = "ras2023"

/**
 * The backend's address is a setting of the host: the system property "backend.url".
 */
private fun backendUrl(): String =
    checkNotNull(System.getProperty("backend.url")) { "The system property backend.url is not set" }

/**
 * Identifies the app by its client id; when [isSecure] and a user is signed in, the user's access
 * token replaces it.
 */
private fun authInterceptors(context: Context, isSecure: Boolean): List<Interceptor> {
    val clientId = ClientIdInterceptor(BuildConfig.APPLICATION_ID)
    if (!isSecure) return listOf(clientId)
    // A token lookup that throws or yields null sends the request unchanged, so a signed-out user
    // still reaches the backend.
    return listOf(clientId, Interceptor { chain ->
        val token = runCatching { OAuthTokenUtil.getToken(context) }.getOrNull()
            ?: return@Interceptor chain.proceed(chain.request())
        // Request.Builder.header replaces any Authorization value already on the request.
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${token.accessToken}").build())
    })
}

private fun configuration(context: Context, baseUrl: String, isSecure: Boolean, cached: Boolean) =
    Request.Configuration(context, TIMEOUT_SECONDS, TIMEOUT_SECONDS, baseUrl).apply {
        val headers = NavajoHeaderInterceptor(
            BuildConfig.BUILD_TYPE, TENANT, null, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE
        )
        val cache = if (cached) listOf(CacheControlInterceptor(CACHE_MAX_AGE_SECONDS)) else emptyList()
        // For example, a secure cached configuration gets five interceptors in this order:
        // headers, client id, token, cache control, PutToGetInterceptor.
        setInterceptors(listOf(headers) + authInterceptors(context, isSecure) + cache + PutToGetInterceptor())
    }

fun defaultConfiguration(companion: Request.Configuration.Companion, context: Context) =
    configuration(context, backendUrl(), isSecure = true, cached = true)

fun noCacheConfiguration(companion: Request.Configuration.Companion, context: Context) =
    configuration(context, backendUrl(), isSecure = true, cached = false)

/**
 * With isSecure false, only the client id identifies the app and no token is attached.
 */
fun baseUrlConfiguration(
    companion: Request.Configuration.Companion,
    context: Context,
    baseUrl: String,
    isSecure: Boolean,
) = configuration(context, baseUrl, isSecure, cached = true)
