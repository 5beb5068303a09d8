/*
 * Models splash content as a list of pages plus optional links, where each page holds text,
 * optional image references and a type parsed from a string code.
 */
package com.dorritro.cashless.visitor.splash.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class SplashScreen(
    val pages: List<Page>,
    val links: Links? = null,
) {
    /**
     * Only Links is Parcelable; SplashScreen and Page are not, so only the links can go into a
     * Bundle on their own.
     */
    @Parcelize
    data class Links(
        val termsAndConditions: String? = null,
        val privacyPolicy: String? = null,
        val purchasePolicy: String? = null,
        val contactEmail: String? = null,
    ): Parcelable

    data class Page(
        val title: String = "",
        val text: String = "",
        val backgroundImage: String? = null,
        val logoImage: String? = null,
        val mainImage: String? = null,
        val buttonText: String = "",
        val type: PageType = PageType.DefaultPageType,
    ) {
        sealed class PageType {
            companion object {
                /**
                 * Matches exact uppercase codes; null, unknown or differently cased values such as
                 * "location" fall back to DefaultPageType.
                 */
                fun fromString(value: String?): PageType {
                    return when (value) {
                        "PUSH_NOTIFICATION" -> PushNotificationPageType
                        "LOCATION" -> LocationPageType
                        else -> DefaultPageType
                    }
                }
            }

            object DefaultPageType : PageType()
            object PushNotificationPageType : PageType()
            object LocationPageType : PageType()
        }
    }
}
