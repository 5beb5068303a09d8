package requestbody

import com.google.gson.annotations.SerializedName

/** The bank account a card's balance is refunded to. */
class WithdrawalRequest(
    @SerializedName("CardId") val cardId: String,
    @SerializedName("AccountName") val accountName: String,
    @SerializedName("BSB") val bsb: String,
    @SerializedName("BankAccount") val bankAccount: String,
)
