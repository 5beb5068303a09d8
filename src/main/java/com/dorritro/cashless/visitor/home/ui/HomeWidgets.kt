/*
 * Extension functions that fill view-binding layouts for the home screen's card stack, coupon
 * product list and location list. Each one installs a GenericAdapter built from the given view
 * state, and its view holders turn taps into HomeWidgetAction values passed to the caller's
 * onClick. Every adapter uses a single layout per list through getItemType and builds the matching
 * holder in createViewHolder. Location rows are filled by bindLocation, which LocationViewHolder
 * calls from its bind.
 */
package com.dorritro.cashless.visitor.home.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cards.viewstate.CardViewState
import app.cards.viewstate.bindCard
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.CardListBinding
import app.ui.binding.CouponProductsBinding
import app.ui.binding.LocationsBinding
import app.ui.binding.CardBinding
import app.ui.binding.WidgetHomeLocationBinding
import recycler.ItemBindable
import recycler.SpacingItemDecoration
import app.ui.dpToPx
import app.ui.loadImage
import app.home.state.CardsListViewState
import app.home.state.CouponProductsViewState
import app.home.state.LocationsViewState

fun CardListBinding.bindCardList(cardListViewState: CardsListViewState, onClick: (HomeWidgetAction.CardAction) -> Unit) {
    val recyclerView = cardList
    // Pulls every card after the first one up, so the cards appear stacked.
    val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            val cardHeight = recyclerView.resources.getDimensionPixelSize(R.dimen.card_height)
            val cardStackOffset = recyclerView.resources.getDimensionPixelSize(R.dimen.card_stack_offset)

            // Example: with card_height 200px and card_stack_offset 40px, every card after
            // position 0 gets top = -160, so only a 40px strip of the card beneath shows above it.
            if (itemPosition != 0) {
                outRect.top = -(cardHeight - cardStackOffset)
            }
        }
    }

    recyclerView.addItemDecoration(spacingDecoration)

    recyclerView.adapter = object : GenericAdapter<CardViewState>() {
        inner class CardViewHolder(view: View) :
            RecyclerView.ViewHolder(view), ItemBindable<CardViewState> {
            private val binding = CardBinding.bind(view)

            override fun bind(item: CardViewState) {
                // With 3 cards, positions 0 and 1 get the overlay and position 2 does not; that
                // last card is drawn on top of the stack and shown in full. If the adapter is
                // absent the count is 0, which makes the target -1, so no position matches.
                val isLastItem = adapterPosition == (recyclerView.adapter?.itemCount ?: 0) - 1
                binding.bindCard(
                    item,
                    {
                        // If the button or its click event is null, the tap does nothing;
                        // otherwise the button's own CardAction is forwarded unchanged.
                        item.topUpButton?.buttonClickEvent?.let(onClick)
                    },
                    {
                        item.addOtherCardButton?.buttonClickEvent?.let(onClick)
                    },
                )
                // A tap anywhere on the card root sends View with this card, separate from the
                // button callbacks above.
                binding.root.setOnClickListener {
                    onClick(HomeWidgetAction.CardAction.View(item))
                }
                binding.cardOverlay.visibility = if (isLastItem.not()) View.VISIBLE else View.GONE
            }
        }

        override fun getItemType(
            position: Int,
            item: CardViewState,
        ) = R.layout.widget_user_card

        override fun createViewHolder(
            view: View,
            viewType: Int,
        ) = CardViewHolder(view)

    }.apply {
        items = cardListViewState.cards
    }
}

fun CouponProductsBinding.bindCouponProducts(
    couponProductsViewState: CouponProductsViewState,
    onClick: (HomeWidgetAction.BuyPackClick) -> Unit
) {
    couponProductsTitle.text = couponProductsViewState.listTitle
    couponProductsList.adapter = object : GenericAdapter<CouponProductViewState>() {
        // All rows share one layout, so viewType is ignored and every holder gets the same
        // onClick.
        override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return BuyCouponProductViewHolder(view, onClick)
        }

        override fun getItemType(position: Int, item: CouponProductViewState): Int {
            return R.layout.widget_buy_coupon_product
        }
    }.apply {
        items = couponProductsViewState.couponProducts
    }
}

fun WidgetHomeLocationBinding.bindLocation(location: LocationDomain, onClick: () -> Unit) {
    locationName.text = location.locationId
    location.thumbnail?.let { locationThumbnail.loadImage(it) }
    // The icon shows only when a first attribute value exists, and that value is then loaded as
    // the image.
    locationAttributeIcon.isVisible = location.firstAttributeValue() != null
    location.firstAttributeValue()?.let { locationAttributeIcon.loadImage(it) }
    // The caller's callback takes no arguments, so the caller must capture the location it bound.
    root.setOnClickListener { onClick() }
}

fun LocationsBinding.bindAttractions(
    attractions: LocationsViewState,
    onClick: (HomeWidgetAction.LocationClick) -> Unit
) {
    locationsTitle.text = attractions.listTitle
    // Only the title is hidden when there are no locations; the list keeps its own visibility.
    locationsTitle.isVisible = attractions.locations.isNotEmpty()
    // The 10 is in dp and is converted to pixels for the screen density of the root view.
    locationsRv.addItemDecoration(SpacingItemDecoration(root.dpToPx(10), 0))
    locationsRv.adapter = object : GenericAdapter<LocationDomain>() {
        override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return LocationViewHolder(view, onClick)
        }

        override fun getItemType(position: Int, item: LocationDomain): Int {
            return R.layout.widget_home_location
        }
    }.apply { items = attractions.locations }
}
