/*
 * Holds the one navigation argument for the manual address screen and rebuilds it from a Bundle.
 * fromBundle requires the user_personal_data key to be present, checks that the argument type can
 * be stored in a Bundle, and then casts the stored value, which may be null.
 */
package app.address.nav

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import java.io.Serializable

data class ManualAddressFragmentArgs(
    val userPersonalData: UserPersonalDataDomain?,
    ) : NavArgs {

    companion object {
        const val USER_PERSONAL_DATA ="user_personal_data"
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManualAddressFragmentArgs {
            // The class loader is set before reading so that Parcelable values in the bundle can
            // be unmarshalled with this app's classes.
            bundle.classLoader = ManualAddressFragmentArgs::class.java.classLoader
            if (bundle.containsKey(USER_PERSONAL_DATA)) {
                if (!Parcelable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java)
                ) {
                    throw UnsupportedOperationException(
                        UserPersonalDataDomain::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key present with a null value passes the nullable cast and yields args holding
                // null.
                val userPersonalData = bundle.get(USER_PERSONAL_DATA) as UserPersonalDataDomain?
                return ManualAddressFragmentArgs(userPersonalData)
            } else {
                throw IllegalArgumentException("Required argument \"user_personal_data\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
