// Stand-in for Mapbox Search's public result types (not served here): the address and the result
// type, with the members the app's search mappers and records use.
package com.mapbox.search.result

/** The nine address components; each getter returns the one passed at its place. */
class SearchAddress(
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

enum class SearchResultType {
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
