/*
 * Holds immutable withdrawal form inputs. Each type returns a changed copy through withValue and
 * checks its own format with isValid.
 */
package app.withdrawal

import android.text.TextUtils

sealed class WithdrawalField {
    data class AccountName(val value: String = "") : WithdrawalField() {
        fun withValue(value: String) = this.copy(value = value)

        fun isValid() = value.isNotEmpty()
    }
    data class Bsb(val value: String = "") : WithdrawalField() {
        fun withValue(value: String) = this.copy(value = value)

        /**
         * The length includes any dash, so "123-456" and "1234567" pass, while "123456" fails on
         * length and "123-45a" fails on digits.
         */
        fun isValid() = value.length == 7 && TextUtils.isDigitsOnly(
            value.replace("-", "")
        )
    }
    data class AccountNumber(val value: String = "") : WithdrawalField() {
        fun withValue(value: String) = this.copy(value = value)

        /**
         * For example, "12345" and "1234567890" pass, while "1234" fails on length and "12a45"
         * fails on digits.
         */
        fun isValid() = value.length in 5..10 && TextUtils.isDigitsOnly(value)
    }
}
