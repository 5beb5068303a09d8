package com.dorritro.cashless.visitor.user.logic

import com.dorritro.cashless.visitor.user.datamodel.UserCardEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

class UserCard(
    id: String,
    balance: Double,
    nickname: String,
    cardType: CardType,
    transactions: List<Transaction>,
) : UserCardEntity(id, balance, nickname, cardType, transactions) {
    class Transaction(
        @SerializedName("Timestamp") val timestamp: String,
        @SerializedName("Amount") val amount: Double,
        @SerializedName("Description") val description: String,
    ) : Serializable

    companion object {
        /** A new card with no RFID tag, kept by the backend for a user without cards. */
        fun virtualCard() = UserCard(UUID.randomUUID().toString(), 0.0, "Virtual Card", CardType.VIRTUAL, mutableListOf())
    }
}

class UserCards(@SerializedName("Cards") val cards: List<UserCard>) : Serializable

/** What the backend knows of a card's QR code before it is added. */
class UserCardCheck(@SerializedName("Id") val id: String) : Serializable
