/*
 * Checks whether an entire string matches Android's built-in email address pattern.
 */
package app.common

import android.util.Patterns

class EmailValidator {
    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }
}
