/*
 * Writes and reads a PreTopUp to a Parcel field by field for Parcelize. create must read in
 * exactly the order write writes: two strings, then seven doubles.
 */
package parcelers

import android.os.Parcel
import com.dorritro.cashless.visitor.transaction.logic.PreTopUp
import kotlinx.parcelize.Parceler

object PreTopUpParceler : Parceler<PreTopUp> {
    override fun create(parcel: Parcel) = PreTopUp(
        cardId = parcel.readString()!!, currency = parcel.readString()!!, amount = parcel.readDouble(),
        localFees = parcel.readDouble(), localValue = parcel.readDouble(), subtotal = parcel.readDouble(),
        totalPaymentValue = parcel.readDouble(), voucherPaymentValue = parcel.readDouble(), voucherTotalValue = parcel.readDouble(),
    )

    override fun PreTopUp.write(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(currency)
        // Adding a field means adding it here and in create at the same position.
        listOf(amount, localFees, localValue, subtotal, totalPaymentValue, voucherPaymentValue, voucherTotalValue).forEach(parcel::writeDouble)
    }
}
