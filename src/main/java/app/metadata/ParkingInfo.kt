/*
 * Holds parking capacity counts with value-style equality, and sends negative counts to
 * reportFailure instead of rejecting them with require.
 */
package app.metadata

import diagnostics.reportFailure

class ParkingInfo(
    val totalCapacity: Int,
    val reservedForDisabilities: Int,
) {
    init {
        if (totalCapacity < 0) {
            reportFailure("Negative `totalCapacity`: $totalCapacity")
        }
        if (reservedForDisabilities < 0) {
            reportFailure("Negative `reservedForDisabilities`: $reservedForDisabilities")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParkingInfo

        if (totalCapacity != other.totalCapacity) return false
        return reservedForDisabilities == other.reservedForDisabilities
    }

    /**
     * Example: a capacity of 10 with 2 reserved hashes to 10*31+2 = 312.
     */
    override fun hashCode(): Int = totalCapacity * 31 + reservedForDisabilities

    override fun toString(): String =
        "ParkingData(totalCapacity=$totalCapacity, reservedForDisabilities=$reservedForDisabilities)"
}
