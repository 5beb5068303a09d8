package com.dorritro.app.sdk.networking

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import network.BitmapConverter
import ie.s_2
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import ke.t_2
import vc.a0_2
import vc.b0_2
import vc.c_2
import vc.d_2
import vc.u_2
import vc.x_2

object Request {
    /**
     * Built once on first use and shared by every service created here.
     */
    private var cache: c_2? = null

    @Suppress("SameParameterValue")
    private fun applyCachePolicy(ca: CachePolicy, it: u_2.a_2): a0_2 {
        // Only NoCache takes the first branch; OnlyIfCached gets d_2.o.
        val c = if (ca == CachePolicy.NoCache) d_2.n else d_2.o
        val r = it.g().i().c(c).b()

        return it.b(r)
    }

    private fun getCache(context: Context): c_2? {
        if (cache == null) {
            // 20L * 1024 * 1024 = 20,971,520 bytes, stored under the app cache directory.
            cache = c_2(File("${context.cacheDir}/retrofit"), 20L * 1024 * 1024)
        }

        return cache
    }

    fun clearCache(context: Context) {
        getCache(context)?.run {
            try {
                e()
            } catch (e: IOException) {}
        }
    }

    @JvmStatic
    fun <T> create(
        configuration: Configuration2,
        cachePolicy: CachePolicy,
        service: Class<T>
    ): T {
        val b = x_2.a_2()

        b.N(false)
        // Configuration timeouts are read as seconds.
        b.f(configuration.getConnectTimeout(), TimeUnit.SECONDS)
        b.M(configuration.getReadTimeout(), TimeUnit.SECONDS)
        b.d(getCache(configuration.getContext()))

        for (i in configuration.getInterceptors()) {
            b.b(i)
        }

        for (i in configuration.getNetworkInterceptors()) {
            b.a(i)
        }

        // Default adds nothing. Other policies add one more interceptor after the configured
        // network ones.
        if (cachePolicy != CachePolicy.Default) {
            b.a { applyCachePolicy(cachePolicy, it) }
        }

        val a = s_2.b_2()
        a.c(configuration.getBaseUrl())
        a.a(j7.f_2.d())
        a.b(object : ie.f_2.a_2() {
            override fun d(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: s_2
            ): ie.f_2<b0_2, *>? {
                return if (Bitmap::class.java == ie.f_2.a_2.b(type)) {
                    BitmapConverter()
                } else null
            }
        })

        val builder = GsonBuilder()

        // Register the type adapter factories listed on the service's companion object, if any
        try {
            service.getField("Companion").apply {
                isAccessible = true

                type.getDeclaredField("typeFactoryAdapterList").apply {
                    isAccessible = true

                    // A null list throws here and is caught along with every other lookup failure
                    // below, leaving the builder without extra factories.
                    val list =
                        get(null) as List<TypeAdapterFactory>? ?: throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.collections.List<com.google.gson.TypeAdapterFactory>"
                        )

                    for (entry in list) {
                        builder.registerTypeAdapterFactory(entry)
                    }
                }
            }
        } catch (e: Exception) {

        }

        builder.setLenient()

        a.b(je.a_2.f(builder.create()))

        a.g(b.c())

        return a.e().b(service)
    }

    @Suppress("SameParameterValue")
    class Configuration2(
        private val context: Context,
        private val connectTimeout: Long,
        private val readTimeout: Long,
        private val baseUrl: String
    ) {
        fun getBaseUrl(): String = baseUrl

        fun getConnectTimeout(): Long = connectTimeout

        fun getContext(): Context = context

        fun getNetworkInterceptors(): List<u_2> = networkInterceptors

        fun getInterceptors(): List<u_2> = interceptors

        fun getReadTimeout(): Long = readTimeout

        private var interceptors: List<u_2> = ArrayList()
        private val networkInterceptors = ArrayList<u_2>()

        fun setInterceptors(interceptors: List<u_2>) {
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
     * Rebuilds a URL prefix for the first method carrying ke.f_2 and removes every entry from J()
     * that starts with it.
     */
    @Synchronized
    @Suppress("unused")
    fun removeCachedEntries(
        context: Context,
        baseServerUrl: String,
        service: Class<*>,
        vararg queryParams: Any?
    ) {
        getCache(context)?.run {
            val methods =
                service.declaredMethods

            for (method in methods) {
                val annotations = method.declaredAnnotations

                for (annotation in annotations) {
                    if (annotation is ke.f_2) {
                        // Check if is GET (only cache GETs)

                        val path = StringBuilder(baseServerUrl + "/" + annotation.value)
                        // pos walks all parameters, so queryParams must line up with the method's
                        // full parameter list; a null value skips that parameter. For example,
                        // base "b", value "items", t_2 names page and size, and queryParams (5,
                        // null) give "b/items?page=5".
                        var pos = 0

                        for (pa in method.parameterAnnotations) {
                            // Parameters beyond queryParams are left off, so the prefix matches
                            // more entries.
                            if (pos >= queryParams.size)
                                break

                            if (null == queryParams[pos]) {
                                pos++
                                continue
                            }

                            for (param in pa) {
                                if (param is t_2) {
                                    path.append(
                                        if (path.toString().contains("?")) "&" else "?"
                                    ).append(param.value).append("=")
                                        .append(queryParams[pos])
                                }
                            }

                            pos++
                        }

                        try {
                            val i = J()

                            while (i.hasNext()) {
                                if (i.next().startsWith(path.toString())) {
                                    i.remove()
                                }
                            }

                            // Returns after the first such method that was walked without an
                            // IOException. On an IOException, the next such method is tried.
                            return
                        } catch (e: IOException) {

                        }
                    }
                }
            }
        }
    }
}
