/*
 * Holds a venue map's image, where that image sits, the camera's corner bounds, its zoom limits
 * and its locations, and lets the whole object cross an Android Parcel. writeToParcel and the
 * Parcel constructor must mirror each other exactly: three strings, a size-prefixed nested list of
 * doubles, two serialized Points, the inline ZoomLevelDomain, then a count and each
 * LocationDomain. The padding helpers return new Points and leave the stored bounds unchanged.
 */
package com.dorritro.cashless.visitor.map.data

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.Point

data class VenueMapDomain(
    val id: String,
    val description: String?,
    val imageUrl: String,
    val imageCoordinates: List<List<Double>>,
    val swBound: Point,
    val neBound: Point,
    val zoomLevel: ZoomLevelDomain,
    val locations: List<LocationDomain>
) : Parcelable {

    // North-east bound shifted outward by the given padding in degrees
    fun neBoundWithPadding(padding: Double = .003): Point {
        // With the default padding, a bound at longitude 10.0, latitude 50.0 becomes 10.003,
        // 50.003.
        return Point.fromLngLat(neBound.longitude() + padding, neBound.latitude() + padding)
    }

    // South-west bound shifted outward by the given padding in degrees
    fun swBoundWithPadding(padding: Double = .003): Point {
        return Point.fromLngLat(swBound.longitude() - padding, swBound.latitude() - padding)
    }

    /**
     * The !! on id and imageUrl throws if a null string was written; description may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.let {
            // Each inner list carries its own length, so rows may differ; [[1.0, 2.0], [3.0]] is
            // read back from 2, 2, 1.0, 2.0, 1, 3.0.
            val size = it.readInt()
            val list = mutableListOf<List<Double>>()

            for (i in 0..<size) {
                val subSize = it.readInt()
                val subList = mutableListOf<Double>()

                for (j in 0..<subSize) {
                    subList.add(it.readDouble())
                }

                list.add(subList)
            }

            list
        },
        parcel.readSerializable() as Point,
        parcel.readSerializable() as Point,
        ZoomLevelDomain.CREATOR.createFromParcel(parcel),
        mutableListOf<LocationDomain>().also {
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(LocationDomain.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeInt(imageCoordinates.size)
        imageCoordinates.forEach {
            parcel.writeInt(it.size)
            it.forEach { coordinate ->
                parcel.writeDouble(coordinate)
            }
        }
        parcel.writeSerializable(swBound)
        parcel.writeSerializable(neBound)
        // No marker precedes the nested zoom level, so the reader finds it only by position.
        zoomLevel.writeToParcel(parcel, flags)
        parcel.writeInt(locations.size)
        locations.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = VenueMapDomainCreator()
    }

    class VenueMapDomainCreator : Parcelable.Creator<VenueMapDomain> {
        override fun createFromParcel(parcel: Parcel): VenueMapDomain {
            return VenueMapDomain(parcel)
        }

        override fun newArray(size: Int): Array<VenueMapDomain?> {
            return arrayOfNulls(size)
        }
    }


}
