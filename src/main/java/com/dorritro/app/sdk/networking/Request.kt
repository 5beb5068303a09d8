/*
 * Builds Retrofit services over an OkHttp client that shares one on-disk response cache. create
 * turns a Configuration and a CachePolicy into a client with timeouts, interceptors and an
 * optional cache-control rewrite. It then adds a Bitmap converter and a lenient Gson converter.
 * Type adapter factories are read by reflection from the service's companion. clearCache and
 * removeCachedEntries work on the same lazily created cache.
 */
package com.dorritro.app.sdk.networking

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import network.BitmapConverter
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object Request {
    /**
     * Created once by getCache and shared by every client create builds.
     */
    private var cache: Cache? = null

    @Suppress("SameParameterValue")
    private fun applyCachePolicy(policy: CachePolicy, chain: Interceptor.Chain): Response {
        // Only NoCache takes the first branch; OnlyIfCached gets FORCE_CACHE.
        val cacheControl = if (policy == CachePolicy.NoCache) CacheControl.FORCE_NETWORK else CacheControl.FORCE_CACHE
        val request = chain.request().newBuilder().cacheControl(cacheControl).build()

        return chain.proceed(request)
    }

    private fun getCache(context: Context): Cache? {
        if (cache == null) {
            // Uses the cacheDir of the first context passed in, and later contexts reuse this
            // cache. The limit is 20 × 1024 × 1024 = 20,971,520 bytes.
            cache = Cache(File("${context.cacheDir}/retrofit"), 20L * 1024 * 1024)
        }

        return cache
    }

    fun clearCache(context: Context) {
        getCache(context)?.run {
            try {
                // An IOException while evicting is swallowed, so clearing cannot fail the caller.
                evictAll()
            } catch (e: IOException) {}
        }
    }

    @JvmStatic
    fun <T> create(
        configuration: Configuration,
        cachePolicy: CachePolicy,
        service: Class<T>
    ): T {
        val clientBuilder = OkHttpClient.Builder()

        // Failed connections are not retried by OkHttp.
        clientBuilder.retryOnConnectionFailure(false)
        clientBuilder.connectTimeout(configuration.getConnectTimeout(), TimeUnit.SECONDS)
        clientBuilder.readTimeout(configuration.getReadTimeout(), TimeUnit.SECONDS)
        clientBuilder.cache(getCache(configuration.getContext()))

        for (i in configuration.getInterceptors()) {
            clientBuilder.addInterceptor(i)
        }

        for (i in configuration.getNetworkInterceptors()) {
            clientBuilder.addNetworkInterceptor(i)
        }

        // Default adds nothing, so responses keep their normal HTTP caching. The policy
        // interceptor is added after the configured network interceptors.
        if (cachePolicy != CachePolicy.Default) {
            clientBuilder.addNetworkInterceptor { applyCachePolicy(cachePolicy, it) }
        }

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(configuration.getBaseUrl())
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Converter factories are asked in order, so Bitmap responses are matched before the Gson
        // factory below. Returning null passes any other type on to Gson.
        retrofitBuilder.addConverterFactory(object : Converter.Factory() {
            override fun responseBodyConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
            ): Converter<ResponseBody, *>? {
                return if (Bitmap::class.java == getRawType(type)) {
                    BitmapConverter()
                } else null
            }
        })

        val builder = GsonBuilder()

        // Register the type adapter factories listed on the service's companion object, if any
        try {
            // Any failure, such as no Companion field, no typeFactoryAdapterList or a wrong type,
            // is caught below. Gson is then built without extra factories.
            service.getField("Companion").apply {
                isAccessible = true

                type.getDeclaredField("typeFactoryAdapterList").apply {
                    isAccessible = true

                    val list = get(null) as List<TypeAdapterFactory>

                    for (entry in list) {
                        builder.registerTypeAdapterFactory(entry)
                    }
                }
            }
        } catch (e: Exception) {

        }

        // Lenient mode makes Gson accept JSON that strict parsing rejects.
        builder.setLenient()

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(builder.create()))

        retrofitBuilder.client(clientBuilder.build())

        return retrofitBuilder.build().create(service)
    }

    @Suppress("SameParameterValue")
    class Configuration(
        private val context: Context,
        private val connectTimeout: Long,
        private val readTimeout: Long,
        private val baseUrl: String
    ) {
        fun getBaseUrl(): String = baseUrl

        fun getConnectTimeout(): Long = connectTimeout

        fun getContext(): Context = context

        fun getNetworkInterceptors(): List<Interceptor> = networkInterceptors

        fun getInterceptors(): List<Interceptor> = interceptors

        fun getReadTimeout(): Long = readTimeout

        private var interceptors: List<Interceptor> = ArrayList()
        private val networkInterceptors = ArrayList<Interceptor>()

        /**
         * Replaces the whole list rather than appending to it.
         */
        fun setInterceptors(interceptors: List<Interceptor>) {
            this.interceptors = interceptors

        }

        companion object {
        }
    }

    @Suppress("unused")
    enum class CachePolicy {
        Default,
        NoCache,
        OnlyIfCached
    }

    /**
     * Rebuilds a URL prefix for each method carrying GET and removes every entry from urls() that
     * starts with one of them, so a service's cached answers go whatever order reflection gives.
     */
    @Synchronized
    @Suppress("unused")
    fun removeCachedEntries(
        context: Context,
        baseServerUrl: String,
        service: Class<*>,
        vararg queryParams: Any?
    ) {
        // Only GET methods are used, because those are the ones the cache stores.
        getCache(context)?.run {
            val methods =
                service.declaredMethods

            for (method in methods) {
                val annotations = method.declaredAnnotations

                for (annotation in annotations) {
                    if (annotation is GET) {
                        // Check if is GET (only cache GETs)

                        val path = StringBuilder(baseServerUrl + "/" + annotation.value)
                        // pos walks all parameters, so queryParams must line up with the method's
                        // full parameter list; a null value skips that parameter. For example,
                        // base "b", value "items", Query names page and size, and queryParams (5,
                        // null) give "b/items?page=5".
                        var pos = 0

                        for (pa in method.parameterAnnotations) {
                            // Parameters past the end of queryParams add nothing.
                            if (pos >= queryParams.size)
                                break

                            if (null == queryParams[pos]) {
                                pos++
                                continue
                            }

                            for (param in pa) {
                                // A non-null parameter without a Query annotation still uses up
                                // its position but adds nothing to the path.
                                if (param is Query) {
                                    path.append(
                                        if (path.toString().contains("?")) "&" else "?"
                                    ).append(param.value).append("=")
                                        .append(queryParams[pos])
                                }
                            }

                            pos++
                        }

                        try {
                            // The iterator's remove evicts that entry from the cache. An
                            // IOException ends this method's scan only, and the next GET method is
                            // still tried.
                            val i = urls()

                            while (i.hasNext()) {
                                // This is a prefix match, so "b/items?page=5" also removes
                                // "b/items?page=50" and "b/items?page=5&size=2".
                                if (i.next().startsWith(path.toString())) {
                                    i.remove()
                                }
                            }
                        } catch (e: IOException) {

                        }
                    }
                }
            }
        }
    }
}
