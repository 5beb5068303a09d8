/*
 * Maps OpenClosedPeriod to and from bindgen OpenPeriod field by field, narrowing hour and minute
 * to Byte on the way out and widening them back to Int.
 */
package app.metadata

import com.mapbox.search.internal.bindgen.OpenPeriod
import com.mapbox.search.metadata.WeekDay

internal fun OpenClosedPeriod.toOpenPeriod(): OpenPeriod =
    OpenPeriod(
        open.day.k(), open.hour.toByte(), open.minute.toByte(),
        closed.day.k(), closed.hour.toByte(), closed.minute.toByte()
    )

internal fun OpenPeriod.fromOpenPeriod(): OpenClosedPeriod =
    OpenClosedPeriod(
        DayTime(WeekDay.a(openD), openH.toInt(), openM.toInt()),
        DayTime(WeekDay.a(closedD), closedH.toInt(), closedM.toInt())
    )
