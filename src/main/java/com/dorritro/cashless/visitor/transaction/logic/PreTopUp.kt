/*
 * Defines the logic-layer pre-top-up summary, a subclass that passes its constructor arguments to
 * PreTopUpEntity.
 */
package com.dorritro.cashless.visitor.transaction.logic

import com.dorritro.cashless.visitor.transaction.datamodel.PreTopUpEntity

open class PreTopUp
/**
 * PreTopUpEntity receives these values in a different order, so callers must follow the order of
 * this constructor's parameters.
 */
constructor(
    cardId: String,
    currency: String,
    amount: Double,
    localFees: Double,
    localValue: Double,
    subtotal: Double,
    totalPaymentValue: Double,
    voucherPaymentValue: Double,
    voucherTotalValue: Double
) :
    PreTopUpEntity(
    cardId, currency, amount, totalPaymentValue, voucherTotalValue, voucherPaymentValue,
    subtotal, localFees, localValue
) {
}
