/*
 * Holds the two required string arguments for the check-email screen and rebuilds them from either
 * a Bundle or a SavedStateHandle. Both factories handle each key in the same way. They require the
 * key to be present, read it, and reject a null value, throwing IllegalArgumentException in either
 * case. "user_email" fills userEmail and "contact_support" fills contactSupport, and neither has a
 * default.
 */
package checkemail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckEmailFragmentArgs(
    val userEmail: String,
    val contactSupport: String
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckEmailFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = CheckEmailFragmentArgs::class.java.classLoader
            // Declared nullable because getString may return null; the throw below smart-casts it
            // to String for the constructor.
            val __userEmail : String?
            if (bundle.containsKey("user_email")) {
                __userEmail = bundle.getString("user_email")
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case.
                if (__userEmail == null) {
                    throw IllegalArgumentException("""Argument "user_email" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_email\" is missing and does not have an android:defaultValue")
            }
            val __contactSupport : String?
            if (bundle.containsKey("contact_support")) {
                __contactSupport = bundle.getString("contact_support")
                if (__contactSupport == null) {
                    throw IllegalArgumentException("""Argument "contact_support" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contact_support\" is missing and does not have an android:defaultValue")
            }
            return CheckEmailFragmentArgs(__userEmail, __contactSupport)
        }

        /**
         * Applies the same presence and non-null rules as fromBundle, reading through the handle's
         * typed getter with no class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            CheckEmailFragmentArgs {
            val __userEmail : String?
            if (savedStateHandle.contains("user_email")) {
                __userEmail = savedStateHandle["user_email"]
                if (__userEmail == null) {
                    throw IllegalArgumentException("""Argument "user_email" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_email\" is missing and does not have an android:defaultValue")
            }
            val __contactSupport : String?
            if (savedStateHandle.contains("contact_support")) {
                __contactSupport = savedStateHandle["contact_support"]
                if (__contactSupport == null) {
                    throw IllegalArgumentException("""Argument "contact_support" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contact_support\" is missing and does not have an android:defaultValue")
            }
            return CheckEmailFragmentArgs(__userEmail, __contactSupport)
        }
    }
}
