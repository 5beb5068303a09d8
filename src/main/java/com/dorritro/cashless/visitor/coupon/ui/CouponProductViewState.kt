/*
 * Wraps a coupon product for display, deriving a title, a price and its currency text from it. It
 * is Parcelable, writing and reading the product only through CouponProductParceler, so CREATOR
 * rebuilds exactly what writeToParcel stored. Equality uses the product's matches check.
 */
package com.dorritro.cashless.visitor.coupon.ui

import android.os.Parcel
import android.os.Parcelable

import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.transaction.logic.CouponProducts

import parceling.CouponProductParceler

class CouponProductViewState(
    val couponProduct: CouponProducts.CouponProduct
) : Parcelable {

    val title get() = couponProduct.desc

    /**
     * The default amount is scaled by the exchange rate; for example, 10 times 0.5 gives 5.
     */
    val price get() = couponProduct.defaultAmount * couponProduct.exchangeRate

    val formattedPrice: String get() = RemoteConfig.formatCurrency(price)

    /**
     * A unit size of exactly 1 marks the other-amount product, whose quantity is typed.
     */
    val isOtherAmount get() = couponProduct.unitSize == 1

    /**
     * This is always null, so bindCouponProduct hides the discount text.
     */
    val subtitle: String? get() {
        return null
    }

    override fun describeContents(): Int = 0

    /**
     * Only the product is written, because every other property is derived from it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        CouponProductParceler.write(couponProduct, out, flags)
    }

    override fun equals(other: Any?): Boolean {
        return other is CouponProductViewState && couponProduct.matches(other.couponProduct)
    }

    override fun hashCode(): Int {
        return couponProduct.hashCode()
    }

    override fun toString(): String {
        return "CouponProductViewState(couponProduct=$couponProduct)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponProductViewState?> {
            override fun createFromParcel(parcel: Parcel): CouponProductViewState {
                // This reads the fields back in the order CouponProductParceler.write stored them.
                return CouponProductViewState(couponProduct = CouponProductParceler.read(parcel))
            }

            override fun newArray(size: Int): Array<CouponProductViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
