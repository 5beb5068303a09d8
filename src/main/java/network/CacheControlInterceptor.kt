/*
 * OkHttp interceptor that lets cached GET responses be reused for maxAge seconds by replacing the
 * server's cache-control header.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

internal class CacheControlInterceptor(private val maxAge: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // Responses to other methods keep the server's headers unchanged.
        return if (chain.request().method == "GET") {
            originalResponse.newBuilder()
                    .removeHeader("cache-control")
                    .addHeader("cache-control", "private,max-age=$maxAge")
                    .build()
        } else originalResponse
    }
}
