/*
 * Builds the navigation action from the top-up coupons dialog to the top-up screen, carrying a
 * user card and a chosen coupon product. Callers use actionToTopUpFragment, which wraps both
 * values in a private NavDirections whose arguments bundle is rebuilt on each read. Each value is
 * stored under a fixed key, as Parcelable when its class implements it, otherwise as Serializable.
 */
package app.topup.nav

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

class TopUpCouponsDialogDirections {

    private data class ToTopUpFragment(
        private val userCard: UserCardDomain,
        private val couponProduct: CouponProductViewState
    ) : NavDirections {

        override val actionId: Int = R.id.to_topUpFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not the runtime object, so the branch is
                // fixed per type; Parcelable wins when both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putParcelable("userCard", this.userCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserCardDomain::class.java)) {
                    result.putSerializable("userCard", this.userCard as Serializable)
                } else {
                    // A type with neither interface cannot be put in a Bundle, so reading
                    // arguments throws instead of returning a partial bundle.
                    throw UnsupportedOperationException("${UserCardDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(CouponProductViewState::class.java)) {
                    result.putParcelable("couponProduct", this.couponProduct as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CouponProductViewState::class.java)) {
                    result.putSerializable("couponProduct", this.couponProduct as Serializable)
                } else {
                    throw UnsupportedOperationException("${CouponProductViewState::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {

        /**
         * The only way to create these directions, since the data class is private.
         */
        fun actionToTopUpFragment(
            userCard: UserCardDomain,
            couponProduct: CouponProductViewState
        ): NavDirections =
            ToTopUpFragment(userCard, couponProduct)
    }
}
