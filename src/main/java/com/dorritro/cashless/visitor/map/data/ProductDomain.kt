/*
 * Describes a product with optional seller, text, price and coupons values, and writes it to a
 * Parcel that ProductDomainCreator reads back field by field in the same order.
 */
package com.dorritro.cashless.visitor.map.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a Purchasable Product.
 */
data class ProductDomain(
    val id: String,
    val sellerId: String?,
    val name: String?,
    val description: String?,
    val price: Double?,
    val coupons: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(sellerId)
        dest.writeString(name)
        dest.writeString(description)
        // Each nullable double is preceded by a presence int: a price of 2.5 writes 1 then 2.5,
        // while null writes only 0.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (coupons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(coupons)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDomain> = ProductDomainCreator()
    }
}


class ProductDomainCreator : Parcelable.Creator<ProductDomain> {
    /**
     * Reads mirror the order of writeToParcel; the id uses !!, so a parcel holding a null id
     * throws.
     */
    override fun createFromParcel(parcel: Parcel) = ProductDomain(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
    )

    override fun newArray(size: Int): Array<ProductDomain?> {
        return arrayOfNulls(size)
    }
}
