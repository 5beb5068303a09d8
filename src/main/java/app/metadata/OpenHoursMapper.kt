/*
 * Converts between the app's OpenHours variants and the bindgen OpenHours, which pairs an OpenMode
 * with a period list. Only Scheduled carries periods. The other modes are sent with an empty list,
 * and when mapping back any periods they hold are dropped.
 */
package app.metadata

import com.mapbox.search.internal.bindgen.OpenMode
import com.mapbox.search.internal.bindgen.OpenPeriod

/**
 * The else branch is needed because OpenHours is abstract rather than sealed, so the compiler
 * cannot prove the four cases exhaustive.
 */
internal fun OpenHours.toOpenHours(): com.mapbox.search.internal.bindgen.OpenHours =
    when (this) {
        is OpenHours.Scheduled -> com.mapbox.search.internal.bindgen.OpenHours(
            OpenMode.SCHEDULED,
            periods.map(OpenClosedPeriod::toOpenPeriod)
        )
        OpenHours.AlwaysOpen -> com.mapbox.search.internal.bindgen.OpenHours(
            OpenMode.ALWAYS_OPEN,
            emptyList()
        )
        OpenHours.PermanentlyClosed -> com.mapbox.search.internal.bindgen.OpenHours(
            OpenMode.PERMANENTLY_CLOSED,
            emptyList()
        )
        OpenHours.TemporarilyClosed -> com.mapbox.search.internal.bindgen.OpenHours(
            OpenMode.TEMPORARILY_CLOSED,
            emptyList()
        )
        else -> error(
            "Unknown OpenHours subclass: " +
                javaClass.run {
                    if (isAnonymousClass) {
                        name
                    } else {
                        simpleName
                    }
                } + "."
        )
    }

internal fun com.mapbox.search.internal.bindgen.OpenHours.fromOpenHours(): OpenHours =
    when(mode) {
        // There is no else branch, so this compiles only while these four constants cover every
        // OpenMode value.
        OpenMode.ALWAYS_OPEN -> OpenHours.AlwaysOpen
        // A SCHEDULED value with no periods yields an empty Scheduled, which its init then
        // reports.
        OpenMode.SCHEDULED -> OpenHours.Scheduled(
            periods.map(OpenPeriod::fromOpenPeriod)
        )
        OpenMode.PERMANENTLY_CLOSED -> OpenHours.PermanentlyClosed
        OpenMode.TEMPORARILY_CLOSED -> OpenHours.TemporarilyClosed
    }
