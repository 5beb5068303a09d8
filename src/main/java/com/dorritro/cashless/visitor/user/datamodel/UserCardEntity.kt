/*
 * Holds a card record filled by Gson from its JSON keys. The five permission flags default to
 * false. It implements Serializable so it can be written with Java serialization.
 */
package com.dorritro.cashless.visitor.user.datamodel

import com.dorritro.cashless.visitor.user.logic.UserCard
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A card as the backend keeps it: its balance, its transactions and what it allows. */
open class UserCardEntity(
    @SerializedName("Id") val id: String,
    @SerializedName("Balance") val balance: Double,
    @SerializedName("Nickname") var nickname: String,
    @SerializedName("CardType") val cardType: CardType,
    @SerializedName("Transactions") val transactions: List<UserCard.Transaction>,
) : Serializable {
    /**
     * Gson sets these vals by reflection when their keys are present. When a key is absent, the
     * flag stays false, which is also the JVM default if the initializer never runs.
     */
    @SerializedName("ShowWithdrawal") val showWithdrawal: Boolean = false
    @SerializedName("TopUpEnabled") val topUpEnabled: Boolean = false
    @SerializedName("TransferEnabled") val transferEnabled: Boolean = false
    @SerializedName("RefundEnabled") val refundEnabled: Boolean = false
    @SerializedName("DonationEnabled") val donationEnabled: Boolean = false

    /**
     * Gson matches the JSON strings VIRTUAL and RFID to these constants by name and gives null for
     * any other value.
     */
    enum class CardType { VIRTUAL, RFID }
}
