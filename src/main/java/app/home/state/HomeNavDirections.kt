/*
 * Builds the navigation actions the home screen can fire, each pairing an action id with an
 * argument bundle. Callers go through the companion's factories, which return private data classes
 * typed only as NavDirections, so the set of actions is closed here. Every arguments getter builds
 * a fresh Bundle on each access. Object arguments are checked by their declared class and stored
 * as Parcelable first, then as Serializable, and otherwise the getter throws.
 */
package app.home.state

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.ras2023.R

import java.io.Serializable

// Navigation actions reachable from the home screen; object arguments go into the bundle
// as Parcelable when possible, otherwise as Serializable.
class HomeNavDirections {
    companion object {
        /**
         * Both arguments default to null, and null strings are still written to the bundle under
         * their keys.
         */
        fun createAppInitFragmentAction(code: String? = null, email: String? = null): NavDirections =
                ToAppInitFragment(code, email)

        fun createWebviewAction(url: String, title: String?): NavDirections =
                ToWebviewFragment(url, title)

        fun createLocationDetailsAction(locationArgs: LocationDetailsArgs): NavDirections =
                ToLocationDetails(locationArgs)

        fun createTopUpCouponsDialogAction(userCard: UserCardDomain): NavDirections =
                ToTopUpCouponsDialogFragment(userCard)

        fun createTopUpAction(userCard: UserCardDomain, couponProduct: CouponProductViewState): NavDirections =
                ToTopUpFragment(userCard, couponProduct)

        /**
         * getUUID is stored under the key onlyGetUUID, and numberOfCards is passed through without
         * any range check.
         */
        fun createQRScanAction(numberOfCards: Int, getUUID: Boolean = false): NavDirections =
                ToQRScanFragment(numberOfCards, getUUID)

        fun createViewCardAction(userCard: UserCardDomain): NavDirections =
                ToViewCardFragment(userCard)

        /**
         * ActionOnlyNavDirections carries only the id, so these destinations receive an empty
         * bundle.
         */
        fun createDevMenuAction(): NavDirections =
                ActionOnlyNavDirections(R.id.to_devMenuFragment)

        fun createSettingsAction(): NavDirections =
                ActionOnlyNavDirections(R.id.to_settingsFragment)
    }

    /**
     * Data class, so two actions with equal code and email compare equal.
     */
    private data class ToAppInitFragment(
            private val code: String? = null,
            private val email: String? = null
    ) : NavDirections {
        /**
         * Fixed per class; only the arguments vary between instances.
         */
        override val actionId: Int = R.id.to_appInitFragment

        /**
         * A getter rather than a stored value: each read creates a new Bundle, so changes made to
         * one returned bundle don't reach the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key strings are what a receiver must read back, so renaming one here changes
                // where the value lands.
                result.putString("code", code)
                result.putString("email", email)
                return result
            }
    }

    /**
     * title may be null and is then stored as a null entry under title; url is required by its
     * non-null type.
     */
    private data class ToWebviewFragment(private val url: String, private val title: String?) : NavDirections {
        override val actionId: Int = R.id.to_webviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", url)
                result.putString("title", title)
                return result
            }
    }

    private data class ToLocationDetails(private val locationArgs: LocationDetailsArgs) : NavDirections {
        override val actionId: Int = R.id.to_locationDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isAssignableFrom tests the declared class, not the instance, so every
                // LocationDetailsArgs value takes the same branch. A class that implements both
                // interfaces goes in as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(LocationDetailsArgs::class.java)) {
                    result.putParcelable("locationArgs", locationArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LocationDetailsArgs::class.java)) {
                    result.putSerializable("locationArgs", locationArgs as Serializable)
                } else {
                    // Reached only when the type implements neither interface, so every call then
                    // fails instead of sending the argument.
                    throw UnsupportedOperationException(
                            LocationDetailsArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Carries the same userCard argument as ToViewCardFragment and ToTopUpFragment, under the same
     * key and with the same Parcelable-then-Serializable choice.
     */
    private data class ToTopUpCouponsDialogFragment(private val userCard: UserCardDomain) : NavDirections {
        override val actionId: Int = R.id.to_topUpCouponsDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            UserCardDomain::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToTopUpFragment(
            private val userCard: UserCardDomain,
            private val couponProduct: CouponProductViewState
    ) : NavDirections {
        override val actionId: Int = R.id.to_topUpFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The card goes in first; if it cannot be stored, the product check never runs.
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            UserCardDomain::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored under its own key, so when both types qualify the bundle holds two
                // entries, userCard and couponProduct.
                if (Parcelable::class.java.isAssignableFrom(CouponProductViewState::class.java)) {
                    result.putParcelable("couponProduct", couponProduct as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CouponProductViewState::class.java)) {
                    result.putSerializable("couponProduct", couponProduct as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            CouponProductViewState::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * The field name onlyGetUUID differs from the factory's getUUID parameter; the bundle key
     * follows this field.
     */
    private data class ToQRScanFragment(private val numberOfCards: Int, private val onlyGetUUID: Boolean) : NavDirections {
        override val actionId: Int = R.id.to_QRScanFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Primitives need no Parcelable check, so the Int and the Boolean are written
                // directly.
                result.putInt("numberOfCards", numberOfCards)
                result.putBoolean("onlyGetUUID", onlyGetUUID)
                return result
            }
    }

    /**
     * Sends only the card; unlike ToTopUpFragment, this destination gets no coupon product.
     */
    private data class ToViewCardFragment(private val userCard: UserCardDomain) : NavDirections {
        override val actionId: Int = R.id.to_viewCardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", userCard as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            UserCardDomain::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
