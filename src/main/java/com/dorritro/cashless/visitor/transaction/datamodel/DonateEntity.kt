/*
 * Carries a donation's source card id and amount, written by Gson as FromCardId and Amount.
 */
package com.dorritro.cashless.visitor.transaction.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DonateEntity(
    @field:SerializedName("FromCardId") private val fromCardId: String,
    @field:SerializedName("Amount") private val amount: Double,
) : Serializable
