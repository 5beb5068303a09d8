/*
 * Holds one card's balance, transactions, nickname and feature flags as an immutable value that
 * can travel through an Android Parcel. The parcel code is written by hand. writeToParcel emits
 * the fields in a fixed order, and CardCreator reads them back in exactly that order, so adding,
 * removing or reordering a field means changing both sides together. Transactions are nested with
 * the same pattern, and the card writes their count first so the reader knows how many entries
 * follow.
 */
package com.dorritro.cashless.visitor.home.data.card

import android.os.Parcel
import android.os.Parcelable
import com.dorritro.cashless.visitor.user.datamodel.UserCardEntity
import app.common.AmountFormatter

data class UserCardDomain(
  val id: String,
  val cardType: UserCardEntity.CardType,
  val balance: Double,
  val transactionList: List<Transaction>,
  val nickname: String,
  val showWithdrawal: Boolean,
  val topUpEnabled: Boolean,
  val transferEnabled: Boolean,
  val refundEnabled: Boolean,
  val donationEnabled: Boolean,
) : Parcelable {

  /**
   * Returns the balance as a string for display.
   */
  val balanceText: String get() = AmountFormatter.format(balance)


  /**
   * One balance entry; the timestamp is carried as a plain String and is never parsed here.
   */
  data class Transaction(
    val timestamp: String,
    val amount: Double,
    val description: String,
  ) : Parcelable {

    class TransactionCreator : Parcelable.Creator<Transaction> {
      /**
       * Reads timestamp, amount and description in the same order writeToParcel writes them; the
       * !! throws a NullPointerException if either string comes back null.
       */
      override fun createFromParcel(parcel: Parcel): Transaction =
          Transaction(parcel.readString()!!, parcel.readDouble(), parcel.readString()!!)
      override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(timestamp)
      dest.writeDouble(amount)
      dest.writeString(description)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Transaction> = TransactionCreator()
    }

  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    // The enum is stored by its name so the reader can restore it with valueOf, which throws
    // IllegalArgumentException for a name that no constant matches.
    dest.writeString(cardType.name)
    dest.writeDouble(balance)
    // The count goes first so the reader loops a known number of times; for example, 3
    // transactions write 3 and then three timestamp/amount/description groups, with no per-item
    // length markers.
    dest.writeInt(transactionList.size)
    transactionList.forEach { it.writeToParcel(dest, flags) }
    dest.writeString(nickname)
    // Booleans are written as the ints 1 and 0 and read back with != 0, so any nonzero value
    // counts as true.
    dest.writeInt(if (showWithdrawal) 1 else 0)
    dest.writeInt(if (topUpEnabled) 1 else 0)
    dest.writeInt(if (transferEnabled) 1 else 0)
    dest.writeInt(if (refundEnabled) 1 else 0)
    dest.writeInt(if (donationEnabled) 1 else 0)
  }

  class CardCreator : Parcelable.Creator<UserCardDomain> {
    /**
     * Kotlin evaluates arguments in the order they appear at the call site, so these named
     * arguments read the parcel in the same order writeToParcel wrote it.
     */
    override fun createFromParcel(parcel: Parcel): UserCardDomain = UserCardDomain(
        id = parcel.readString()!!,
        cardType = UserCardEntity.CardType.valueOf(parcel.readString()!!),
        balance = parcel.readDouble(),
        transactionList = buildList {
          val size = parcel.readInt()
          // Each transaction is decoded from the same parcel, which advances its read position
          // past that entry before the next one is read.
          repeat(size) { add(Transaction.CREATOR.createFromParcel(parcel)) }
        },
        nickname = parcel.readString()!!,
        showWithdrawal = parcel.readInt() != 0,
        topUpEnabled = parcel.readInt() != 0,
        transferEnabled = parcel.readInt() != 0,
        refundEnabled = parcel.readInt() != 0,
        donationEnabled = parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<UserCardDomain?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserCardDomain> = CardCreator()
  }

}
