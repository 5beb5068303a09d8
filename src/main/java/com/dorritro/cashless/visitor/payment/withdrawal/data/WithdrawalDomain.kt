/*
 * Carries one withdrawal's card, bank, status and amount details between Android components by
 * flattening them into a Parcel and rebuilding them in the same field order. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, because adding, removing or reordering a field
 * on one side only shifts every later read onto the wrong value.
 */
package com.dorritro.cashless.visitor.payment.withdrawal.data

import android.os.Parcel
import android.os.Parcelable
import com.dorritro.cashless.visitor.transaction.datamodel.WithdrawalEntity

class WithdrawalDomain(
    private val cardId: String,
    private val accountName: String,
    private val bsb: String,
    private val bankAccount: String,
    val status: WithdrawalEntity.Status,
    val reference: String?,
    val balance: Double,
    private val available: Double,
    val withdrawalAmount: Double,
    val fee: Double,
    val description: String?,
    val bankName: String?,
    val date: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(accountName)
        out.writeString(bsb)
        out.writeString(bankAccount)
        // The enum travels as its name, and valueOf on the reading side throws
        // IllegalArgumentException if that name matches no Status constant.
        out.writeString(status.name)
        out.writeString(reference)
        out.writeDouble(balance)
        out.writeDouble(available)
        out.writeDouble(withdrawalAmount)
        out.writeDouble(fee)
        out.writeString(description)
        out.writeString(bankName)
        out.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawalDomain> {

        override fun createFromParcel(parcel: Parcel): WithdrawalDomain {
            // The four bank strings and the status name are read with !!, so a null written for
            // any of them fails here, while the other strings may come back null.
            return WithdrawalDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                WithdrawalEntity.Status.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WithdrawalDomain?> {
            return arrayOfNulls(size)
        }
    }
}
