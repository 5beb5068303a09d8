// Stand-in for Mapbox Search's base result types (not served here): the address, the result type
// and the request context, with the members the app's search mappers use.
package com.mapbox.search.base.result

import com.mapbox.search.internal.bindgen.ApiType
import java.util.Locale

/** The nine address components; each getter returns the one passed at its place. */
class BaseSearchAddress(
    private val c: String?,
    private val i: String?,
    private val e: String?,
    private val d: String?,
    private val g: String?,
    private val f: String?,
    private val b: String?,
    private val h: String?,
    private val a: String?,
) {
    fun a() = a
    fun b() = b
    fun c() = c
    fun d() = d
    fun e() = e
    fun f() = f
    fun g() = g
    fun h() = h
    fun i() = i
}

enum class BaseSearchResultType {
    COUNTRY,
    REGION,
    POSTCODE,
    BLOCK,
    PLACE,
    DISTRICT,
    LOCALITY,
    NEIGHBORHOOD,
    STREET,
    ADDRESS,
    POI,
}

class SearchRequestContext(
    private val apiType: ApiType,
    private val keyboardLocale: Locale?,
    private val orientation: Int,
)
