/*
 * Defines the logic-layer donation, a plain subclass of DonateEntity.
 */
package com.dorritro.cashless.visitor.transaction.logic

import com.dorritro.cashless.visitor.transaction.datamodel.DonateEntity

open class Donate(fromCardId: String, amount: Double) :
    DonateEntity(fromCardId, amount) {
}
