/*
 * Adds tenant and user-agent headers to each request, plus a locale header when a locale is given,
 * replacing any earlier values of those headers.
 */
package network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class NavajoHeaderInterceptor(private val flavor: String,
                              private val tenant: String,
                              private val locale: String?,
                              private val versionName: String,
                              private val versionCode: Int) : Interceptor {

    /**
     * For example, flavor "prod", versionName "1.2" and versionCode 12 give "prod/1.2-12 android "
     * followed by model, manufacturer and SDK level, separated by slashes.
     */
    private fun userAgent() = String.format("%s/%s-%s android %s/%s/%s", flavor, versionName,
        versionCode, Build.MODEL, Build.MANUFACTURER, Build.VERSION.SDK_INT)

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
                .header("X-Navajo-Tenant", tenant)
                .header("User-Agent", userAgent())
                if (locale != null)
                    builder.header("X-Navajo-Locale", locale)
        return chain.proceed(builder.build())
    }
}
