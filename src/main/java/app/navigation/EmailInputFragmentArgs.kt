/*
 * Reads the required links argument for the email input screen from either a Bundle or a
 * SavedStateHandle. Both paths throw IllegalArgumentException when the key is absent. They still
 * accept a key that is present but holds null, because the argument type is nullable.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.dorritro.cashless.visitor.splash.data.SplashScreen
import java.io.Serializable
import androidx.navigation.NavArgs

data class EmailInputFragmentArgs(
    val links: SplashScreen.Links?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailInputFragmentArgs {
            // The class loader is set so the Bundle can unparcel the Links type when it is read.
            bundle.classLoader = EmailInputFragmentArgs::class.java.classLoader
            val __links : SplashScreen.Links?
            if (bundle.containsKey("links")) {
                // The Parcelable or Serializable test checks the declared Links type, not the
                // stored value; if it fails, reading throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SplashScreen.Links::class.java) ||
                        Serializable::class.java.isAssignableFrom(SplashScreen.Links::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of some other
                    // type.
                    __links = bundle.get("links") as SplashScreen.Links?
                } else {
                    throw UnsupportedOperationException(SplashScreen.Links::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"links\" is missing and does not have an android:defaultValue")
            }
            return EmailInputFragmentArgs(__links)
        }

        /**
         * Applies the same presence and type checks as fromBundle, but a SavedStateHandle read
         * needs no class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailInputFragmentArgs {
            val __links : SplashScreen.Links?
            if (savedStateHandle.contains("links")) {
                if (Parcelable::class.java.isAssignableFrom(SplashScreen.Links::class.java) ||
                        Serializable::class.java.isAssignableFrom(SplashScreen.Links::class.java)) {
                    __links = savedStateHandle.get<SplashScreen.Links?>("links")
                } else {
                    throw UnsupportedOperationException(SplashScreen.Links::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"links\" is missing and does not have an android:defaultValue")
            }
            return EmailInputFragmentArgs(__links)
        }
    }
}
