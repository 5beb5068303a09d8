// Stand-in for Mapbox Search's week day (not served here): a day and the code the search core
// stores it as.
package com.mapbox.search.metadata

class WeekDay private constructor(private val code: Byte) {
    /** The code the search core stores this day as. */
    fun k(): Byte = code

    companion object {
        /** The day the search core stores as [code]. */
        @JvmStatic
        fun a(code: Byte): WeekDay = WeekDay(code)
    }
}
