package com.dorritro.cashless.visitor.transaction.logic

import com.dorritro.cashless.visitor.transaction.datamodel.CouponProductsEntity

/**
 * Adds nothing to CouponProductsEntity and exists only to be subclassed from this layer.
 */
open class CouponProducts : CouponProductsEntity() {
    /**
     * Passes every constructor argument to CouponProductEntity unchanged and in the same order.
     */
    open class CouponProduct(
        currency: String,
        desc: String,
        defaultAmount: Int,
        exchangeRate: Double,
        minAmount: Int,
        maxAmount: Int,
        unitSize: Int
    ) : CouponProductsEntity.CouponProductEntity(
        currency, desc, defaultAmount, exchangeRate, minAmount, maxAmount,
        unitSize
    ) {
        /** The credits one coupon of this product buys. */
        val credits: Int get() = unitSize

        /** The most credits one top-up may buy of this product. */
        val maxCredits: Int get() = maxAmount * unitSize
    }
}
