/*
 * Bundles the pre-top-up, the user's card and an optional tokenized card into one Parcelable
 * payment argument. PreTopUp is written and read through PreTopUpParceler, as the TypeParceler
 * annotation declares.
 */
package com.dorritro.cashless.visitor.payment.data

import android.os.Parcelable
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.transaction.logic.PreTopUp
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import parcelers.PreTopUpParceler

@Parcelize
@TypeParceler<PreTopUp, PreTopUpParceler>()
data class PaymentNavArgs(
    val preTopUp: PreTopUp,
    val userCardDomain: UserCardDomain,
    val tokenizedCard: TokenizedCard?,
) : Parcelable
