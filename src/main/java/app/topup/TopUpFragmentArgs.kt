/*
 * Holds the two required arguments of the top-up screen, a user card and a coupon product, with
 * value equality over both. fromBundle rebuilds them from a Bundle and checks, for each key, that
 * it is present, that its type can be stored as Parcelable or Serializable, and that the stored
 * value is not null, throwing otherwise. The bundle's class loader is set first so the stored
 * objects can be restored.
 */
package app.topup

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

class TopUpFragmentArgs(
    val userCard: UserCardDomain,
    val couponProduct: CouponProductViewState
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TopUpFragmentArgs

        if (userCard != other.userCard) return false
        if (couponProduct != other.couponProduct) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userCard.hashCode()
        result = 31 * result + couponProduct.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopUpFragmentArgs(userCard=$userCard, couponProduct=$couponProduct)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpFragmentArgs {
            val __userCard: UserCardDomain?
            val __couponProduct: CouponProductViewState?
            bundle.classLoader = TopUpFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException because the argument has no default
            // value.
            if (bundle.containsKey("userCard")) {
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) || Serializable::class.java.isAssignableFrom(
                        UserCardDomain::class.java
                    )
                ) {
                    // The cast yields null for a null entry, which the next check rejects, and a
                    // ClassCastException when another type is stored under the key.
                    __userCard = bundle.get("userCard") as UserCardDomain?
                    if (__userCard == null) {
                        throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserCardDomain::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
            }
            // couponProduct goes through the same three checks as userCard, so either argument
            // being missing, null or of an unsupported type stops construction.
            if (bundle.containsKey("couponProduct")) {
                if (Parcelable::class.java.isAssignableFrom(CouponProductViewState::class.java) || Serializable::class.java.isAssignableFrom(
                        CouponProductViewState::class.java
                    )
                ) {
                    __couponProduct = bundle.get("couponProduct") as CouponProductViewState?
                    if (__couponProduct == null) {
                        throw IllegalArgumentException("Argument \"couponProduct\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CouponProductViewState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponProduct\" is missing and does not have an android:defaultValue")
            }
            // Both locals are assigned and non-null here, since every other branch throws.
            return TopUpFragmentArgs(__userCard, __couponProduct)
        }
    }
}
