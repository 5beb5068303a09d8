/*
 * Extension helpers on Request that build a service of the given class through Request.create,
 * each pairing a configuration with a cache policy. createService, createUncachedService and
 * createServiceForUrl make the create call themselves. createCachedService and createLocalService
 * only pick arguments and delegate to createService and createServiceForUrl.
 */
package app.networking

import android.content.Context
import com.dorritro.app.sdk.networking.Request
import com.dorritro.cashless.visitor.networking.baseUrlConfiguration
import com.dorritro.cashless.visitor.networking.defaultConfiguration
import com.dorritro.cashless.visitor.networking.noCacheConfiguration

fun <T> Request.createService(
    context: Context,
    cachePolicy: Request.CachePolicy,
    service: Class<T>,
) = Request.create(
    configuration = defaultConfiguration(
        companion = Request.Configuration,
        context = context,
    ),
    cachePolicy = cachePolicy,
    service = service,
)

/**
 * When cacheEnabled is true the policy is Default, otherwise NoCache; the default configuration is
 * used either way.
 */
fun <T> Request.createCachedService(
    context: Context,
    cacheEnabled: Boolean,
    service: Class<T>,
) = createService(
    context = context,
    cachePolicy = if (cacheEnabled) Request.CachePolicy.Default else Request.CachePolicy.NoCache,
    service = service,
)

/**
 * Uses both the no-cache configuration and the NoCache policy, unlike createCachedService with
 * caching off, which keeps the default configuration.
 */
fun <T> Request.createUncachedService(
    context: Context,
    service: Class<T>,
) = Request.create(
    configuration = noCacheConfiguration(
        companion = Request.Configuration,
        context = context,
    ),
    cachePolicy = Request.CachePolicy.NoCache,
    service = service,
)

fun <T> Request.createLocalService(
    context: Context,
    preferOffline: Boolean,
    isSecure: Boolean,
    service: Class<T>,
) = createServiceForUrl(
    baseUrl = "http://localhost/",
    context = context,
    preferOffline = preferOffline,
    isSecure = isSecure,
    service = service,
)

fun <T> Request.createServiceForUrl(
    baseUrl: String,
    context: Context,
    preferOffline: Boolean,
    isSecure: Boolean,
    service: Class<T>,
) = Request.create(
    configuration = baseUrlConfiguration(
        companion = Request.Configuration,
        context = context,
        baseUrl = baseUrl,
        isSecure = isSecure,
    ),
    cachePolicy = if (preferOffline) {
        // When preferOffline is true, only cached responses are requested; otherwise the Default
        // policy applies.
        Request.CachePolicy.OnlyIfCached
    } else {
        Request.CachePolicy.Default
    },
    service = service,
)
