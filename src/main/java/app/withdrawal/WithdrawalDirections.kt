/*
 * Supplies the navigation action with id to_withdrawalStatusFragment. toWithdrawalStatus wraps a
 * WithdrawalDomain in a private NavDirections whose arguments store it under "withdrawal", the key
 * that WithdrawalStatusArgs.fromBundle reads back. The Parcelable or Serializable choice mirrors
 * the check made on the receiving side.
 */
package app.withdrawal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.payment.withdrawal.data.WithdrawalDomain
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

class WithdrawalDirections private constructor() {
    private class ToWithdrawalStatusAction(private val withdrawal: WithdrawalDomain) : NavDirections {
        override val actionId: Int
            get() = R.id.to_withdrawalStatusFragment

        /**
         * @return this action's arguments packed into a Bundle.
         */
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments, so a caller that changes it
                // does not alter the action.
                val result = Bundle()
                // Parcelable wins when WithdrawalDomain implements both interfaces. The branch is
                // fixed by the type, not chosen per value.
                if (Parcelable::class.java.isAssignableFrom(WithdrawalDomain::class.java)) {
                    result.putParcelable("withdrawal", this.withdrawal as Parcelable)

                } else {
                    // This is reached only when WithdrawalDomain is not Parcelable. If it is not
                    // Serializable either, reading arguments throws instead of producing a Bundle.
                    if (!Serializable::class.java.isAssignableFrom(
                            WithdrawalDomain::class.java
                        )
                    ) {
                        throw UnsupportedOperationException("${WithdrawalDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("withdrawal", this.withdrawal as Serializable)
                }

                return result
            }

        /**
         * Equality and hashCode depend only on the withdrawal, so two actions carrying equal
         * withdrawals compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToWithdrawalStatusAction) return false

            if (withdrawal != other.withdrawal) return false

            return true
        }

        override fun hashCode(): Int {
            return withdrawal.hashCode()
        }

        override fun toString(): String {
            return "ToWithdrawalStatusFragment(withdrawal=$withdrawal)"
        }
    }

    companion object {
        /**
         * This is the only way to obtain the action, since both the action class and the outer
         * constructor are private.
         */
        fun toWithdrawalStatus(withdrawal: WithdrawalDomain): NavDirections {
            return ToWithdrawalStatusAction(withdrawal)
        }
    }
}
