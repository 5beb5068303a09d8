/*
 * Passes PaymentNavArgs between payment screens under the bundle key "payment". PaymentDirections
 * puts them in for the success screen, and PaymentFragmentArgs.fromBundle reads them out.
 */
package payment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.payment.data.PaymentNavArgs
import com.dorritro.cashless.visitor.ras2023.R

/** The payment screen's argument: what is paid and with which card. */
data class PaymentFragmentArgs(val args: PaymentNavArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // The class loader is set so the bundle can unparcel the args class.
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
            // A missing "payment" entry throws.
            return PaymentFragmentArgs(bundle.getParcelable("payment")!!)
        }
    }
}

object PaymentDirections {
    fun toPaymentSuccess(args: PaymentNavArgs): NavDirections = object : NavDirections {
        override val actionId = R.id.to_paymentSuccessFragment
        override val arguments = bundleOf("payment" to args)
    }
}
