/*
 * Builds the navigation actions that leave the address screen. The onboarding action carries no
 * arguments. The manual-address action carries the user's personal data in a Bundle under
 * "user_personal_data". The storage form, Parcelable or Serializable, is chosen at runtime from
 * the declared data type. Two manual-address actions are equal when their data is equal.
 */
package app.address.nav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import java.io.Serializable

class AddressFragmentDirections {
    companion object {
        @JvmStatic
        fun toManualAddress(userPersonalData: UserPersonalDataDomain?): NavDirections = 
		ToManualAddressAction(userPersonalData = userPersonalData)

                @JvmStatic
        fun toOnboarding(): NavDirections = 
		ActionOnlyNavDirections(R.id.to_onboardingFragment)
            }

	/**
	 * This class is private, so callers can only get it through toManualAddress. Equality and
	 * hashing depend solely on userPersonalData.
	 */
	private class ToManualAddressAction(

    	@get:JvmName("getUserPersonalData")
    	private val userPersonalData: UserPersonalDataDomain?
	) : NavDirections {
    	override val actionId: Int = R.id.to_manualAddressFragment
    	/**
    	 * A fresh Bundle is built on every read. Parcelable is checked first, so a type
    	 * implementing both interfaces is stored as Parcelable. A null value is still put under
    	 * the key, so the key is always present. If the type implements neither interface, reading
    	 * this property throws.
    	 */
    	override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java)) {
                result.putParcelable("user_personal_data", this.userPersonalData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserPersonalDataDomain::class.java)) {
                result.putSerializable("user_personal_data", this.userPersonalData as Serializable?)
            } else {
                throw UnsupportedOperationException(UserPersonalDataDomain::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToManualAddressAction) return false
        if (userPersonalData != other.userPersonalData) {
            return false
        }
        return true
    }
            override fun hashCode(): Int {
        // Null data hashes to 0, consistent with equals treating two null-data actions as equal.
        return userPersonalData?.hashCode() ?: 0
        }

    override fun toString(): String {
        return "ToManualAddressFragment(userPersonalData=$userPersonalData)"
        }
    }
}
