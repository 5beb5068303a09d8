/*
 * Sets the Authorization header of every outgoing request to "clientid" followed by the configured
 * client id, replacing any existing value.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

class ClientIdInterceptor(private val clientId: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
                chain.request().newBuilder()
                        .header("Authorization", "clientid $clientId")
                        .build())
    }
}
