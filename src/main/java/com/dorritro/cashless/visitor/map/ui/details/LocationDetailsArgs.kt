/*
 * Carries a location id, a seller id and a favorite flag to the details screen. It implements
 * `Parcelable` by hand, and writing and reading must keep the same field order.
 */
package com.dorritro.cashless.visitor.map.ui.details

import android.os.Parcel
import android.os.Parcelable

data class LocationDetailsArgs(
    val locationId: String,
    val sellerId: String,
    val isFavorite: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(sellerId)
        // The Boolean is stored as an int, 1 for true and 0 for false, and is read back as `!= 0`.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named `CREATOR` so that Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<LocationDetailsArgs> {
        override fun createFromParcel(parcel: Parcel): LocationDetailsArgs {
            return LocationDetailsArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LocationDetailsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
