package com.dorritro.cashless.visitor.map.data

import android.os.Parcel
import com.mapbox.geojson.Point

class Coordinates(
    val longitude: Double,
    val latitude: Double
) : android.os.Parcelable {
    /**
     * Converts these coordinates to a [Point].
     *
     * @return a new [Point] instance.
     */
    fun toPoint(): Point = Point.fromLngLat(longitude, latitude)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when {
            other !is Coordinates -> false
            longitude != other.longitude -> false
            latitude != other.latitude -> false
            else -> true
        }
    }

    override fun hashCode(): Int = 31 * longitude.hashCode() + latitude.hashCode()
    override fun toString(): String = "$longitude,$latitude"

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Coordinates> {
            override fun createFromParcel(parcel: Parcel) =
                Coordinates(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Creates coordinates from a list.
         *
         * @param coordinates a List of Double coordinates which uses longitude first
         *  and latitude second.
         * @return the coordinates, or null when the list is null.
         */
        fun fromList(coordinates: List<Double>?): Coordinates? {
            return if (coordinates != null) {
                Coordinates(coordinates[0], coordinates[1])
            } else {
                null
            }
        }
    }
}
