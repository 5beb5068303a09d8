/*
 * Models a place's opening hours as one of four variants: three singleton states and a Scheduled
 * list of periods. The base init runs for every instance, so a subclass not in that list fails
 * with IllegalArgumentException as soon as it is constructed.
 */
package app.metadata

import diagnostics.reportFailure

abstract class OpenHours {

    init {
        // Only the variants declared below are accepted as subclasses.
        require(
            this is AlwaysOpen || this is TemporarilyClosed || this is PermanentlyClosed || this is Scheduled
        ) {
            "OpenHours allows only the following subclasses: [OpenHours.AlwaysOpen | OpenHours.TemporaryClosed | OpenHours.PermanentlyClosed | OpenHours.Scheduled], but " +
                javaClass.run {
                    // Anonymous classes have an empty simpleName, so their binary name is used in
                    // the message instead.
                    if (isAnonymousClass) {
                        name
                    } else {
                        simpleName
                    }
                } + " was found."
        }
    }

    object AlwaysOpen : OpenHours()
    object TemporarilyClosed : OpenHours()
    object PermanentlyClosed : OpenHours()
    class Scheduled(
        val periods: List<OpenClosedPeriod>
    ) : OpenHours() {
        init {
            // An empty list goes to reportFailure rather than through require.
            if (periods.isEmpty()) {
                reportFailure("List of time periods should not be empty!")
            }
        }

        /**
         * Equality and hashCode depend only on the period list, compared element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Scheduled

            if (periods != other.periods) return false

            return true
        }

        override fun hashCode(): Int = periods.hashCode()

        override fun toString(): String = "Scheduled(periods=$periods)"
    }
}
