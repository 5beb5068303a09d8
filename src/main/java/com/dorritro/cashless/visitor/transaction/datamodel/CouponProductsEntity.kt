/*
 * Holds voucher settings and the coupon products on offer, filled by Gson from the SerializedName
 * keys. The nested entity does not override equals, so it compares by identity; matches checks it
 * field by field against a CouponProducts.CouponProduct.
 */
package com.dorritro.cashless.visitor.transaction.datamodel

import com.google.gson.annotations.SerializedName
import com.dorritro.cashless.visitor.transaction.logic.CouponProducts
import java.io.Serializable

/**
 * Voucher settings together with the coupon products on offer.
 */
open class CouponProductsEntity : Serializable {
    @SerializedName("VouchersAllowed")
    private val vouchersAllowed = false

    @SerializedName("LocalCurrency")
    private val localCurrency: String? = null

    /**
     * The setter is private, so outside code only reads the list, which stays null when the
     * CouponProduct key is absent.
     */
    @SerializedName("CouponProduct")
    var couponProducts: List<CouponProducts.CouponProduct>? = null
        private set

    open class CouponProductEntity(
        @field:SerializedName("Currency") val currency: String,
        @field:SerializedName("Desc") val desc: String,
        @field:SerializedName("DefaultAmount") val defaultAmount: Int,
        @field:SerializedName("ExchangeRate") val exchangeRate: Double,
        @field:SerializedName("MinAmount") val minAmount: Int,
        @field:SerializedName("MaxAmount") val maxAmount: Int,
        @field:SerializedName("UnitSize") val unitSize: Int,
    ) : Serializable {
        /**
         * Only a CouponProducts.CouponProduct with all seven values equal gives true; null or any
         * other type, even another CouponProductEntity, gives false.
         */
        fun matches(other: Any?): Boolean {
            if (other is CouponProducts.CouponProduct) {
                return (
                    currency == other.currency && desc == other.desc && defaultAmount == other.defaultAmount && exchangeRate == other.exchangeRate && minAmount == other.minAmount && maxAmount == other.maxAmount && unitSize == other.unitSize
                )
            }
            return false
        }
    }
}
