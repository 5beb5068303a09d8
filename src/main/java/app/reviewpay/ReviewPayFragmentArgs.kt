/*
 * Rebuilds the review-and-pay screen's three required arguments from a navigation Bundle. The
 * checks run in a fixed order: userCard, then creditsAmount, then currency. Each check sits inside
 * the success branch of the one before it, so only the first missing or null argument is reported,
 * as an IllegalArgumentException.
 */
package app.reviewpay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import java.io.Serializable

data class ReviewPayFragmentArgs(
    val userCard: UserCardDomain,
    val creditsAmount: Int,
    val currency: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewPayFragmentArgs {
            val creditsAmount: Int
            val currency: String
            // The class loader is set before reading so the card object can be unmarshalled with
            // this app's classes.
            bundle.classLoader = ReviewPayFragmentArgs::class.java.classLoader
            if (bundle.containsKey("userCard")) {
                // If UserCardDomain is neither Parcelable nor Serializable, an
                // UnsupportedOperationException is thrown even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(UserCardDomain::class.java) || Serializable::class.java.isAssignableFrom(
                        UserCardDomain::class.java
                    )
                ) {
                    // A key that is present but holds null is rejected with its own message,
                    // separate from the missing-key case.
                    val userCard = bundle["userCard"] as UserCardDomain?
                    if (userCard == null) {
                        throw IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.")
                    } else when {
                        bundle.containsKey("creditsAmount") -> {
                            // The key's presence is checked first, because getInt would otherwise
                            // silently return 0 for an absent key.
                            creditsAmount = bundle.getInt("creditsAmount")
                            when {
                                bundle.containsKey("currency") -> {
                                    // A currency key that is present but null fails just like a
                                    // missing one, only with a different message.
                                    currency = bundle.getString("currency")
                                        ?: throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
                                    return ReviewPayFragmentArgs(userCard, creditsAmount, currency)
                                }

                                else -> {
                                    throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
                                }
                            }
                        }

                        else -> {
                            throw IllegalArgumentException("Required argument \"creditsAmount\" is missing and does not have an android:defaultValue")
                        }
                    }
                } else {
                    throw UnsupportedOperationException(
                        UserCardDomain::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // This line is reached only when the userCard key is absent, because every path inside
            // the if block either returns or throws.
            throw IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue")
        }
    }
}
