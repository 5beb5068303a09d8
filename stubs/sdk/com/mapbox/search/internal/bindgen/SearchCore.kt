// Stand-in for Mapbox Search's native search core types (not served here): opening hours, parking,
// result types, addresses and API types, with the members the app's search mappers use.
package com.mapbox.search.internal.bindgen

enum class OpenMode {
    ALWAYS_OPEN,
    SCHEDULED,
    PERMANENTLY_CLOSED,
    TEMPORARILY_CLOSED,
}

class OpenHours(val mode: OpenMode, val periods: List<OpenPeriod>)

/** A period from an opening day and time to a closing day and time. */
class OpenPeriod(
    val openD: Byte,
    val openH: Byte,
    val openM: Byte,
    val closedD: Byte,
    val closedH: Byte,
    val closedM: Byte,
)

class ParkingData(val capacity: Int, val forDisabilities: Int)

enum class ResultType {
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

/** The nine address components, in the order the app's mappers pass them. */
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
)

class ApiType
