/*
 * Defines the closed set of user actions that home-screen widgets send back to their handler.
 * Actions are grouped into card actions and info-link actions, so a handler can match a whole
 * group or a single case. Info links and ContactUsClick read their values from RemoteConfig's
 * global config when accessed, not when created.
 */
package com.dorritro.cashless.visitor.home.ui

import app.cards.viewstate.CardViewState
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.map.data.LocationDomain

sealed class HomeWidgetAction {
    data class LocationClick(val location: LocationDomain) : HomeWidgetAction()
    data class BuyPackClick(val couponProductViewState: CouponProductViewState) : HomeWidgetAction()

    sealed class CardAction : HomeWidgetAction() {
        data class View(val card: CardViewState) : CardAction()
        data class TopUpClick(val card: CardViewState) : CardAction()

        object AddCardClick : CardAction()
    }

    sealed class InfoLinkAction : HomeWidgetAction() {
        object ProfileClick : InfoLinkAction()
        object MenuGraphicClick : InfoLinkAction()
        object LogOutClick : InfoLinkAction()
        /**
         * Each subclass passes a fixed display title and supplies linkUrl, so a handler can open
         * any info link the same way.
         */
        sealed class InfoLink(val title: String) : InfoLinkAction() {
            abstract val linkUrl: String
        }

        object FaqLink : InfoLink("FAQs") {
            /**
             * A getter rather than a stored value, so every read returns what the global config
             * currently holds.
             */
            override val linkUrl: String
                get() = RemoteConfig.getGlobalConfig().faqUrl
        }

        object PurchasePolicyLink : InfoLink("Purchase Policy") {
            override val linkUrl: String
                get() = RemoteConfig.getGlobalConfig().purchasePolicy
        }

        object EventInfoLink : InfoLink("Event Information") {
            override val linkUrl: String
                get() = RemoteConfig.getGlobalConfig().eventInformationUrl
        }

        /**
         * Not an InfoLink, so it has no title and exposes contactEmail instead of linkUrl.
         */
        object ContactUsClick : InfoLinkAction() {
            val contactEmail: String
                get() = RemoteConfig.getGlobalConfig().contactEmail
        }
    }

    object HomeEmpty : HomeWidgetAction()
}
