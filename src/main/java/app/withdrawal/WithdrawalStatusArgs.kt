/*
 * Rebuilds the withdrawal status screen's argument from a Bundle. It reads the "withdrawal" key
 * that WithdrawalDirections writes and confirms that WithdrawalDomain is Parcelable or
 * Serializable. It throws rather than return a partial object.
 */
package app.withdrawal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.payment.withdrawal.data.WithdrawalDomain
import java.io.Serializable

data class WithdrawalStatusArgs(val withdrawal: WithdrawalDomain) : NavArgs {

    override fun toString(): String {
        return "WithdrawalStatusFragmentArgs(withdrawal=$withdrawal)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawalStatusArgs {
            // The class loader must be set before the value is read, or a parcelled
            // WithdrawalDomain could not be unmarshalled.
            bundle.classLoader = WithdrawalStatusArgs::class.java.classLoader
            val withdrawal: WithdrawalDomain
            if (bundle.containsKey("withdrawal")) {
                // The check is made on the type, so it throws for every bundle whenever
                // WithdrawalDomain implements neither interface.
                if (!Parcelable::class.java.isAssignableFrom(WithdrawalDomain::class.java) && !Serializable::class.java.isAssignableFrom(
                        WithdrawalDomain::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${WithdrawalDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected. A value of another type makes
                // the cast throw ClassCastException.
                withdrawal = bundle["withdrawal"] as WithdrawalDomain? ?: throw IllegalArgumentException(
                    "Argument \"withdrawal\" is marked as non-null but was passed a null value."
                )
            } else {
                // There is no default value, so an absent key always ends the call with an
                // exception.
                throw IllegalArgumentException("Required argument \"withdrawal\" is missing and does not have an android:defaultValue")
            }

            return WithdrawalStatusArgs(withdrawal)
        }
    }
}
