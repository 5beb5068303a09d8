/*
 * Carries a card-to-card transfer: source and target card ids, the amount and an
 * IgnoreCardOwnerCheck flag, all private so only Gson reads them.
 */
package com.dorritro.cashless.visitor.transaction.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TransferEntity(
    @field:SerializedName("FromCardId") private val fromCardId: String,
    @field:SerializedName("ToCardId") private val toCardId: String,
    @field:SerializedName("IgnoreCardOwnerCheck") private val ignoreCardOwnerCheck: Boolean,
    @field:SerializedName("Amount") private val amount: Double,
) : Serializable
