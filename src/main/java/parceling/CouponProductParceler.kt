/*
 * Writes a CouponProduct to a Parcel and reads it back. read takes the values in write's order,
 * which is two strings, an int, a double and three ints, and this matches the constructor's
 * parameter order.
 */
package parceling

import android.os.Parcel
import com.dorritro.cashless.visitor.transaction.logic.CouponProducts

object CouponProductParceler {
    fun write(product: CouponProducts.CouponProduct, out: Parcel, flags: Int) = with(product) {
        out.writeString(currency)
        out.writeString(desc)
        out.writeInt(defaultAmount)
        out.writeDouble(exchangeRate)
        out.writeInt(minAmount)
        out.writeInt(maxAmount)
        out.writeInt(unitSize)
    }

    fun read(parcel: Parcel) = CouponProducts.CouponProduct(
        parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readDouble(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(),
    )
}
