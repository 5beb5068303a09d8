/*
 * Defines the logic-layer top-up, a plain subclass of TopUpEntity.
 */
package com.dorritro.cashless.visitor.transaction.logic

import com.dorritro.cashless.visitor.transaction.datamodel.TopUpEntity

open class TopUp(cardId: String, currency: String, amount: Double) :
    TopUpEntity(cardId, currency, amount) {
}
