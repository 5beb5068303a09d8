/*
 * Holds a tokenized card's id and its optional number, stored as JSON by TokenizedCardStorage.
 */
package com.dorritro.cashless.visitor.payment.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenizedCard(
    val cardId: String,
    val cardNumber: String?,
) : Parcelable
