/*
 * Holds one withdrawal record returned by the server, filled by Gson reflection from the
 * SerializedName keys. Most values are public read-only properties; the payout type and fail
 * reason fields are private, so outside code can't read them. The class has a no-argument
 * constructor, so the field initializers run first and any key missing from the JSON keeps its
 * null or 0.0 default. Equality, hashing and toString use the same ten fields, from cardId through
 * transactionFee.
 */
package com.dorritro.cashless.visitor.transaction.datamodel

import com.google.gson.annotations.SerializedName

class WithdrawalEntity {
    @SerializedName("CardId")
    val cardId: String? = null

    @SerializedName("AccountName")
    val accountName: String? = null

    @SerializedName("BSB")
    val bsb: String? = null

    @SerializedName("BankAccount")
    val bankAccount: String? = null

    @SerializedName("Status")
    val status: Status? = null

    @SerializedName("StatusDescription")
    val statusDescription: String? = null

    /**
     * With the key absent this stays 0.0, so a zero amount can't be told apart from a missing one.
     */
    @SerializedName("WithdrawalAmount")
    val withdrawalAmount = 0.0

    @SerializedName("BalanceLeft")
    val balanceLeft = 0.0

    @SerializedName("LocalValueBalanceLeft")
    val localValueBalanceLeft = 0.0

    @SerializedName("TransactionFee")
    val transactionFee = 0.0

    @SerializedName("PayoutType")
    private val payoutType: PayoutType? = null

    @SerializedName("FailReason")
    private val failReason: String? = null

    @SerializedName("FailReasonCode")
    private val failReasonCode: String? = null

    @SerializedName("LastUpdatedOn")
    val lastUpdatedOn: String? = null

    @SerializedName("CreatedOn")
    val createdOn: String? = null

    /**
     * Only the ten fields from cardId to transactionFee are compared; payout type, fail reasons
     * and both timestamps are ignored, so two records differing only in those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalEntity) return false

        if (cardId != other.cardId) return false
        if (accountName != other.accountName) return false
        if (bsb != other.bsb) return false
        if (bankAccount != other.bankAccount) return false
        if (status != other.status) return false
        if (statusDescription != other.statusDescription) return false
        if (withdrawalAmount != other.withdrawalAmount) return false
        if (balanceLeft != other.balanceLeft) return false
        if (localValueBalanceLeft != other.localValueBalanceLeft) return false
        if (transactionFee != other.transactionFee) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, in the same
     * order equals compares them. An entity built from an empty JSON object hashes to 0, since
     * 0.0.hashCode() is also 0.
     */
    override fun hashCode(): Int {
        // A null field, as when the key is missing or Status is unknown, counts as 0.
        var result = cardId?.hashCode() ?: 0
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + (bsb?.hashCode() ?: 0)
        result = 31 * result + (bankAccount?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusDescription?.hashCode() ?: 0)
        result = 31 * result + withdrawalAmount.hashCode()
        result = 31 * result + balanceLeft.hashCode()
        result = 31 * result + localValueBalanceLeft.hashCode()
        result = 31 * result + transactionFee.hashCode()
        return result
    }

    /**
     * Prints the ten fields used by equals, with bsb shown under the label bSB.
     */
    override fun toString(): String {
        return "WithdrawalEntity(" +
            "cardId=$cardId, " +
            "accountName=$accountName, " +
            "bSB=$bsb, " +
            "bankAccount=$bankAccount, " +
            "status=$status, " +
            "statusDescription=$statusDescription, " +
            "withdrawalAmount=$withdrawalAmount, " +
            "balanceLeft=$balanceLeft, " +
            "localValueBalanceLeft=$localValueBalanceLeft, " +
            "transactionFee=$transactionFee" +
            ")"
    }

    /**
     * Gson matches these by exact name; an unlisted status string leaves status null.
     */
    enum class Status {
        INITIATED, CALCULATED, QUEUED, SEND, PENDING, FAILED, APPROVED
    }

    /**
     * Read only from the PayoutType key into a private field.
     */
    enum class PayoutType {
        NPP, DE
    }
}
