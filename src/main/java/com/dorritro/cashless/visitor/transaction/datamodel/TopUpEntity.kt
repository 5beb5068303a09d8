/*
 * Carries a top-up request and its response. The card, currency and amount go out through the
 * constructor, while the order id, payment link, finalize status and other keys are filled only by
 * Gson reflection on a returned body. Of the response values, only paymentLink is readable outside
 * the class.
 */
package com.dorritro.cashless.visitor.transaction.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TopUpEntity(
    @field:SerializedName("CardId") private val cardId: String,
    @field:SerializedName("Currency") private val currency: String,
    @field:SerializedName("Amount") private val amount: Double,
    @field:SerializedName("TokenizedCardId") var tokenizedCardId: String? = null,
) : Serializable {
    @SerializedName("VoucherCode")
    private var voucherCode: String? = null

    @SerializedName("OrderId")
    private var orderId: Long? = null

    @SerializedName("ExternalReferenceId")
    private val externalReferenceId: String? = null

    @SerializedName("PaymentLink")
    val paymentLink: String? = null

    @SerializedName("FinalizeStatus")
    private val finalizeStatus: FinalizeStatus? = null

    @SerializedName("ApplePayToken")
    private val applePayToken: String? = null

    @SerializedName("BankAccountId")
    private val bankAccountId: String? = null

    /**
     * Gson maps the status string by exact constant name, so a value other than SUCCESS or FAILED
     * leaves finalizeStatus null.
     */
    enum class FinalizeStatus {
        SUCCESS, FAILED,
    }
}
