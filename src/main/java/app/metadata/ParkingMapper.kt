/*
 * Copies the two parking counts between ParkingInfo and bindgen ParkingData in the same order.
 */
package app.metadata

import com.mapbox.search.internal.bindgen.ParkingData

internal fun ParkingInfo.toParkingData(): ParkingData = ParkingData(
    totalCapacity,
    reservedForDisabilities
)

internal fun ParkingData.fromParkingData(): ParkingInfo = ParkingInfo(
    capacity,
    forDisabilities
)
