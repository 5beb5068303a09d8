package app.metadata

import com.mapbox.search.metadata.WeekDay

/**
 * A time of day on a day of the week.
 */
data class DayTime(
    val day: WeekDay,
    val hour: Int,
    val minute: Int,
)
