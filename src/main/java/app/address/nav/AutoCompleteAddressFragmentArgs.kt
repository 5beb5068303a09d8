/*
 * Rebuilds the autocomplete address screen's arguments from a navigation Bundle. fromBundle sets
 * the bundle's class loader before reading so the stored object can be restored. The
 * "user_personal_data" key is required to be present.
 */
package app.address.nav

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import java.io.Serializable

data class AutoCompleteAddressFragmentArgs(

    @get:JvmName("getUserPersonalData")
    val userPersonalData: UserPersonalDataDomain?

) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoCompleteAddressFragmentArgs {
            bundle.classLoader = AutoCompleteAddressFragmentArgs::class.java.classLoader
            val __userPersonalData : UserPersonalDataDomain?
            if (bundle.containsKey("user_personal_data")) {
        		// If the key is present but holds null, the argument is null. If the key is
        		// absent, the call throws IllegalArgumentException. A stored value of another type
        		// makes the cast throw ClassCastException.
        		if (Parcelable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java) ||
        		    Serializable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java)) {
                	__userPersonalData = bundle.get("user_personal_data") as UserPersonalDataDomain?
		        } else {
		            throw UnsupportedOperationException(UserPersonalDataDomain::class.java.name +
		                    " must implement Parcelable or Serializable or must be an Enum.")
		        }
            } else {
                throw IllegalArgumentException("Required argument \"user_personal_data\" is missing and does not have an android:defaultValue")
            }
            return AutoCompleteAddressFragmentArgs(__userPersonalData)
        }
    }

}
