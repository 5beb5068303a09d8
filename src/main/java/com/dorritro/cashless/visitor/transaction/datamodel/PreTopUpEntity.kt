/*
 * Carries the breakdown of a top-up before payment: card, currency, amount and the total, voucher,
 * subtotal, fee and local values, each sent or read under its SerializedName key.
 */
package com.dorritro.cashless.visitor.transaction.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class PreTopUpEntity(
    @field:SerializedName("CardId") val cardId: String,
    @field:SerializedName("Currency") val currency: String,
    @field:SerializedName("Amount") val amount: Double,
    @field:SerializedName("TotalPaymentValue") val totalPaymentValue: Double,
    @field:SerializedName("VoucherTotalValue") val voucherTotalValue: Double,
    @field:SerializedName("VoucherPaymentValue") val voucherPaymentValue: Double,
    @field:SerializedName("Subtotal") val subtotal: Double,
    @field:SerializedName("LocalFees") val localFees: Double,
    @field:SerializedName("LocalValue") val localValue: Double,
) : Serializable {
    /**
     * Starts null and has no setter, so only Gson reflection fills it; Gson by default leaves null
     * fields out of the JSON it writes.
     */
    @SerializedName("VoucherCode")
    private var voucherCode: String? = null
}
