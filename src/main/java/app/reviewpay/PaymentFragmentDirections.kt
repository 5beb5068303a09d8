/*
 * Builds the navigation action that opens the payment screen. It stores one PaymentNavArgs value
 * in the argument Bundle under the key "payment", using whichever of Parcelable or Serializable
 * the type implements.
 */
package app.reviewpay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.payment.data.PaymentNavArgs
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers only use the companion factory.
 */
class PaymentFragmentDirections private constructor() {
    private data class ToPaymentFragment(val payment: PaymentNavArgs) : NavDirections {
        override val actionId: Int = R.id.to_paymentFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read.
                val bundle = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PaymentNavArgs::class.java)) {
                    bundle.putParcelable("payment", payment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentNavArgs::class.java)) {
                    bundle.putSerializable("payment", payment as Serializable)
                } else {
                    // This is thrown when arguments is read, not when toPaymentFragment creates
                    // the action.
                    throw UnsupportedOperationException(
                        PaymentNavArgs::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    companion object {
        fun toPaymentFragment(payment: PaymentNavArgs): NavDirections {
            return ToPaymentFragment(payment)
        }
    }
}
