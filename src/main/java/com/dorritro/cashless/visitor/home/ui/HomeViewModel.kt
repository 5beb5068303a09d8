/*
 * Builds the home screen's state and routes its taps. refresh sets a loading flag and stores the
 * user's personal data. It then fetches cards, credit packs, nearby and recommended locations and
 * publishes them as one ordered list of widget states. onEvent turns each widget action into a
 * navigation event for the navigator, and some actions read the card list back out of the
 * published state. Cards are reordered so the stored primary card comes last, and the buy-pack
 * action relies on that order.
 */
package com.dorritro.cashless.visitor.home.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.cards.viewstate.ActiveCardViewState
import app.cards.viewstate.CardViewState
import app.cards.viewstate.VirtualCardViewState
import app.config.AppConfig
import app.home.state.CardsListViewState
import app.home.state.CouponProductsViewState
import app.home.state.HomeNavDirections
import app.home.state.HomePageViewState
import app.home.state.LocationsViewState
import navigation.NavigationEvent
import navigation.Navigator
import navigation.OpenExternal
import app.storage.PrimaryCardStorage
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.account.data.LogOutUseCase
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.coupon.data.CouponProductsFetcher
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.devmenu.DevMenuFragment
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import com.dorritro.cashless.visitor.map.data.Coordinates
import com.dorritro.cashless.visitor.map.data.LocationFetcher
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import com.dorritro.cashless.visitor.user.datamodel.UserCardEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The initial state is a default HomePageViewState. Every update copies state.value and writes the
 * result to mutableState, so fields not named in a copy keep their previous values.
 */
class HomeViewModel(
    private val userCardFetcher: UserCardFetcher,
    private val couponProductsFetcher: CouponProductsFetcher,
    private val locationFetcher: LocationFetcher,
    private val presaleUseCase: AppConfig,
    private val userCardStorage: PrimaryCardStorage,
    private val userPersonalDataFetcher: UserPersonalDataFetcher,
    private val logOutUseCase: LogOutUseCase,
    private val navigator: Navigator,
) : BaseViewModel<HomePageViewState>(HomePageViewState()) {
    // Null when the current state holds no cards list, as after a failed card fetch
    private val cardsListState: CardsListViewState?
        get() = state.value.items.firstOrNull { it is CardsListViewState } as CardsListViewState?

    private suspend fun getCouponProducts(): Result<CouponProductsViewState> {
        // A failed fetch stays a failure, and refresh drops that widget. A null product list
        // becomes an empty widget rather than a failure. The title follows the early-bird flag as
        // read at fetch time.
        return couponProductsFetcher.fetch().map { couponProducts ->
            val title = if (presaleUseCase.isEarlyBird()) {
                "Early Bird Credit Packs"
            } else {
                "Credit Packs"
            }
            CouponProductsViewState(
                couponProducts.couponProducts.orEmpty().map { CouponProductViewState(it) },
                title
            )
        }
    }

    /**
     * Both location helpers wrap a successful result under a fixed heading and pass failures
     * through unchanged.
     */
    private suspend fun getNearby(coordinates: Coordinates) =
        locationFetcher.fetchNearby(coordinates).map { LocationsViewState("Nearby Attractions", it) }


    private suspend fun getRecommended() =
        locationFetcher.fetchRecommended().map { LocationsViewState("Recommended", it) }


    // Without force, null leaves the choice of source to the fetcher
    private suspend fun getUserCards(force: Boolean) =
        userCardFetcher.fetchAll(refresh = if (force) false else null).map { list ->
            val cards = list.map {
                // Virtual cards carry no second flag. Other cards also carry whether another card
                // may be added.
                if (it.cardType == UserCardEntity.CardType.VIRTUAL) {
                    VirtualCardViewState(it)
                } else {
                    // True while the total card count, virtual cards included, is below the remote
                    // maximum, and always true when no maximum is set. For example, 3 cards with a
                    // maximum of 3 gives false, and 2 gives true.
                    ActiveCardViewState(
                        it,
                        list.size < (RemoteConfig.getGlobalConfig().maximumCardsPerUser ?: Int.MAX_VALUE)
                    )
                }
            }

            CardsListViewState(moveDefaultCardLast(cards))
        }

    private suspend fun insertVirtualCardRemoveMeWhenImplementedOnBackend() {
        val virtualCard = userCardFetcher.fetchAll().getOrNull()
        // Only a successful empty list qualifies. A list holding any card, of any type, skips the
        // insert.
        if (virtualCard?.isEmpty() == true) {
            userCardFetcher.insertVirtual()
        }
    }

    private fun logout() {
        // Navigation to app init waits until logout() has returned.
        viewModelScope.launch {
            logOutUseCase.logout()
            navigator.navigate(
                NavigationEvent(HomeNavDirections.createAppInitFragmentAction())
            )
        }
    }

    /**
     * A stable reorder: only the first card matching the stored primary id moves to the end, and
     * the rest keep their order. For example, [A, B, C] with primary B gives [A, C, B]. With no
     * match the copy is returned unchanged.
     */
    private fun moveDefaultCardLast(list: List<CardViewState>): List<CardViewState> {
        val mutableList = list.toMutableList()
        val defaultItemIndex = mutableList.indexOfFirst { it.cardId == userCardStorage.getPrimaryCardId() }
        if (defaultItemIndex != -1) {
            val selectedItem = mutableList.removeAt(defaultItemIndex)
            mutableList.add(selectedItem)
        }
        return mutableList
    }

    fun onEvent(event: HomeWidgetAction) {
        // Each branch yields a navigation event or null, and null means nothing is navigated.
        val nav = when (event) {
            is HomeWidgetAction.BuyPackClick -> {
                // Uses the last card, which after reordering is the primary one; without cards the
                // tap does nothing.
                cardsListState?.cards?.lastOrNull()?.let {
                    NavigationEvent(
                        HomeNavDirections.createTopUpAction(
                            it.userCard,
                            event.couponProductViewState
                        )
                    )
                }
            }

            is HomeWidgetAction.LocationClick -> {
                NavigationEvent(
                    HomeNavDirections.createLocationDetailsAction(
                        LocationDetailsArgs(event.location.id, event.location.sellerId)
                    )
                )
            }

            is HomeWidgetAction.CardAction.View -> NavigationEvent(
                HomeNavDirections.createViewCardAction(
                    event.card.userCard
                )
            )

            is HomeWidgetAction.CardAction.TopUpClick -> NavigationEvent(
                HomeNavDirections.createTopUpCouponsDialogAction(
                    event.card.userCard
                )
            )

            // Counts only RFID cards in the published list. The count is 0 before any refresh has
            // published cards, or after a failed card fetch.
            HomeWidgetAction.CardAction.AddCardClick -> NavigationEvent(
                HomeNavDirections.createQRScanAction(
                    numberOfCards = cardsListState?.cards.orEmpty().filter {
                        it.userCard.cardType == UserCardEntity.CardType.RFID
                    }.size
                )
            )

            is HomeWidgetAction.InfoLinkAction.InfoLink -> event.linkUrl?.let {
                NavigationEvent(HomeNavDirections.createWebviewAction(it, event.title))
            }
            HomeWidgetAction.InfoLinkAction.ProfileClick -> NavigationEvent(HomeNavDirections.createSettingsAction())
            is HomeWidgetAction.InfoLinkAction.ContactUsClick -> OpenExternal(
                Intent(Intent.ACTION_VIEW).also {
                    // A mailto link, so the view intent opens a mail composer.
                    it.setData(Uri.parse("mailto:" + event.contactEmail))
                }
            )
            // logout() launches its own coroutine and navigates by itself, so this branch returns
            // null.
            HomeWidgetAction.InfoLinkAction.LogOutClick -> {
                logout()
                null
            }

            // Dispatching HomeEmpty makes onEvent throw NotImplementedError.
            HomeWidgetAction.HomeEmpty -> throw NotImplementedError()
            // The dev menu opens only on the taps where DevMenuFragment.advance() returns true.
            HomeWidgetAction.InfoLinkAction.MenuGraphicClick -> if (DevMenuFragment.advance()) {
                NavigationEvent(HomeNavDirections.createDevMenuAction())
            } else null
        }

        if (nav != null) {
            navigator.navigate(nav)
        }
    }

    fun refresh(coordinates: Coordinates?, force: Boolean) {
        // The loading flag is set synchronously, before the coroutine starts.
        mutableState.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            // A failed personal-data fetch stores null here, replacing any earlier value.
            mutableState.value = state.value.copy(
                userPersonalDataDomain = userPersonalDataFetcher.getUserPersonalData().getOrNull()
            )

            // Runs before the card fetch so an inserted virtual card is included; a failed fetch
            // inserts nothing.
            insertVirtualCardRemoveMeWhenImplementedOnBackend()
            // The config must be loaded before getUserCards runs, because that function reads the
            // maximum card count from it.
            if (!RemoteConfig.isConfigLoaded()) {
                RemoteConfig.loadConfig()
            }

            // Cards and coupons are fetched one after the other inside this coroutine, while the
            // two location fetches run in their own async blocks.
            val cardsAndCoupons = async {
                getUserCards(force).getOrNull() to getCouponProducts().getOrNull()
            }
            val nearby = async {
                // Without coordinates there is no nearby fetch and no nearby widget.
                if (coordinates == null) null else getNearby(coordinates)
            }
            // The published list keeps the order cards, coupons, nearby, recommended, and any
            // failed or skipped widget is left out. isLoading is cleared only after all three
            // async blocks have finished.
            val recommended = async {
                getRecommended()
            }

            //TODO some errors handle
            mutableState.value = state.value.copy(
                cardsAndCoupons.await().let { (cards, coupons) ->
                    listOfNotNull(
                        cards,
                        coupons,
                        nearby.await()?.getOrNull(),
                        recommended.await().getOrNull(),
                    )
                },
                isLoading = false
            )
        }
    }
}
