/*
 * Carries minimum, maximum and default zoom values and flattens them into a Parcel as three bare
 * doubles. The constructor reads them back in the same order, so changing the order on only one
 * side silently swaps values.
 */
package com.dorritro.cashless.visitor.map.data

import android.os.Parcel
import android.os.Parcelable

data class ZoomLevelDomain(
    val min: Double,
    val max: Double,
    val default: Double,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(min)
        parcel.writeDouble(max)
        parcel.writeDouble(default)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ZoomLevelDomainCreator()
    }

    class ZoomLevelDomainCreator : Parcelable.Creator<ZoomLevelDomain> {
        override fun createFromParcel(parcel: Parcel): ZoomLevelDomain {
            return ZoomLevelDomain(parcel)
        }

        override fun newArray(size: Int): Array<ZoomLevelDomain?> {
            return arrayOfNulls(size)
        }
    }
}
