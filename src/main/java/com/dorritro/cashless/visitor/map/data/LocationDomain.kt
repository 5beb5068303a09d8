/*
 * Models a map location and flattens it to and from an Android Parcel. writeToParcel and
 * LocationDomainCreator must visit fields in the same order, with an int marker before the
 * nullable coordinates and before each list so the reader knows how much to consume. Type is a
 * sealed set of singletons parsed from server strings, and isSameAs decides identity by id and
 * seller id.
 */
package com.dorritro.cashless.visitor.map.data

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.ui.tagName
import com.dorritro.cashless.visitor.config.logic.LocationAttribute
import com.dorritro.cashless.visitor.config.logic.LocationKind

data class LocationDomain(
    val id: String,
    val sellerId: String,
    val type: Type,
    val coordinates: Coordinates?,
    val description: String?,
    val code: String?,
    val kind: LocationKind?,
    val thumbnail: String?,
    val attributes: List<LocationAttribute> = emptyList(),
    val products: List<ProductDomain> = emptyList(),
    val photo: String?,
    val isFavorite: Boolean = false
) : Parcelable {
    /**
     * Returns the icon of the first attribute, or null when there are no attributes.
     */
    fun firstAttributeValue(): String? = attributes
        .getOrNull(0)
        ?.icon

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format, so any change here needs the same change in
     * LocationDomainCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(sellerId)
        dest.writeParcelable(type, flags)
        // A 0 flag stands for null coordinates, and a 1 means two doubles follow.
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
        dest.writeString(description)
        dest.writeString(code)
        dest.writeSerializable(kind)
        dest.writeString(thumbnail)
        // Lists go out as size then items; two attributes, for example, write 2 and then two
        // serialized entries.
        dest.writeInt(attributes.size)
        for (attribute in attributes) {
            dest.writeSerializable(attribute)
        }
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
        dest.writeString(photo)
        // Stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    /**
     * Subtypes are objects, so unparcelling returns the existing singleton and when-branches on
     * them still match.
     */
    sealed class Type : Parcelable {
        object Purchase : Type() {
            @JvmField
            val CREATOR: Parcelable.Creator<Purchase> = object : Parcelable.Creator<Purchase> {
                override fun createFromParcel(parcel: Parcel): Purchase {
                    parcel.readInt()
                    return Purchase
                }

                override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
            }
        }

        object Other : Type() {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other {
                    parcel.readInt()
                    return Other
                }

                override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
            }
        }

        object TopUp : Type() {
            @JvmField
            val CREATOR: Parcelable.Creator<TopUp> = object : Parcelable.Creator<TopUp> {
                override fun createFromParcel(parcel: Parcel): TopUp {
                    parcel.readInt()
                    return TopUp
                }

                override fun newArray(size: Int): Array<TopUp?> = arrayOfNulls(size)
            }
        }

        object Coupon : Type() {
            @JvmField
            val CREATOR: Parcelable.Creator<Coupon> = object : Parcelable.Creator<Coupon> {
                override fun createFromParcel(parcel: Parcel): Coupon {
                    parcel.readInt()
                    return Coupon
                }

                override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeParcelable records the class name first, which picks the subtype's CREATOR; this
         * int is only a marker that the CREATOR reads and drops.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            /**
             * Matching is exact and case-sensitive, so "topup" or any unknown value logs an error
             * and becomes Other instead of throwing.
             */
            fun parse(type: String): Type {
                return when (type) {
                    "PURCHASE" -> Purchase
                    "OTHER" -> Other
                    "TOPUP" -> TopUp
                    "COUPON" -> Coupon
                    else -> {
                        Log.e(tagName(), "Unsupported Location.Type $type")
                        Other
                    }
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDomain> = LocationDomainCreator()
    }


    val locationId: String
        get() = id

    /**
     * Compares only id and seller id, unlike the data-class equals, which also compares isFavorite
     * and every other field.
     */
    fun isSameAs(other: LocationDomain): Boolean {
        return id == other.id && sellerId == other.sellerId
    }


}

class LocationDomainCreator : Parcelable.Creator<LocationDomain> {
    /**
     * The !! calls throw if id, seller id or type read back null; writeToParcel never writes them
     * null because those properties are non-null.
     */
    override fun createFromParcel(parcel: Parcel) = LocationDomain(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(LocationDomain::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocationKind?,
        parcel.readString(),
        List(parcel.readInt()) { parcel.readSerializable() as LocationAttribute },
        List(parcel.readInt()) { ProductDomain.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<LocationDomain?> {
        return arrayOfNulls(size)
    }
}
