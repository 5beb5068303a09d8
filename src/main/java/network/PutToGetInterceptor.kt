/*
 * Only the request recorded on a PUT response is rewritten. The PUT itself is still sent as is,
 * and the response's body and headers stay the same.
 */
package network

import com.dorritro.cashless.visitor.ras2023.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the request attached to a PUT response with the same request using the GET method.
 */
class PutToGetInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (chain.request().method == "PUT") {
            // If building the GET copy throws, the original response is returned, and the stack
            // trace is printed only in debug builds.
            try {
                response = response.newBuilder()
                        .request(response.request.newBuilder()
                                .method("GET", null)
                                .build())
                        .build()
            } catch (e: Exception) {
                if (BuildConfig.BUILD_TYPE == "debug") {
                    e.printStackTrace()
                }
            }
        }
        return response
    }
}
