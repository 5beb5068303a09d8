/*
 * Defines the logic-layer card-to-card transfer, which passes both card ids, the owner-check flag
 * and the amount to TransferEntity.
 */
package com.dorritro.cashless.visitor.transaction.logic

import com.dorritro.cashless.visitor.transaction.datamodel.TransferEntity

open class Transfer(
    fromCardId: String, toCardId: String, ignoreCardOwnerCheck: Boolean, amount: Double
) : TransferEntity(
    fromCardId,
    toCardId,
    ignoreCardOwnerCheck,
    amount
) {
}
