/*
 * Turns each home row into a view holder for a list that mixes row kinds. getItemType maps each
 * HomeItem subtype to a layout id, and createViewHolder switches on that same id to pick the
 * holder, so the two must stay in step. Every holder binds its item through a binding extension
 * and passes on the adapter's shared listener.
 */
package app.home.state

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CardListBinding
import app.ui.binding.CouponProductsBinding
import app.ui.binding.LocationsBinding

import com.dorritro.app.sdk.recyclerView.GenericAdapter
import com.dorritro.cashless.visitor.home.ui.HomeWidgetAction
import com.dorritro.cashless.visitor.home.ui.bindAttractions
import com.dorritro.cashless.visitor.home.ui.bindCardList
import com.dorritro.cashless.visitor.home.ui.bindCouponProducts
import com.dorritro.cashless.visitor.ras2023.R

import recycler.ItemBindable

class HomeAdapter(val listener: (HomeWidgetAction) -> Unit) : GenericAdapter<HomeItem>() {
    /**
     * An unknown view type throws, so a layout id added to getItemType without a branch here fails
     * when its first holder is created.
     */
    override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.widget_card_list -> CardListViewHolder(view)
        R.layout.widget_coupon_products -> CouponProductsViewHolder(view)
        R.layout.widget_location_rail -> LocationRailViewHolder(view)
        else -> throw IllegalArgumentException("Unsupported View type")
    }

    /**
     * No else branch is needed because HomeItem is sealed; adding a subtype makes this when fail
     * to compile until the subtype gets a layout.
     */
    override fun getItemType(position: Int, item: HomeItem): Int = when (item) {
        is CardsListViewState -> R.layout.widget_card_list
        is CouponProductsViewState -> R.layout.widget_coupon_products
        is LocationsViewState -> R.layout.widget_location_rail
    }

    /**
     * Inner, so the holder can reach the adapter's listener; the binding is made once per holder
     * and reused on every bind.
     */
    inner class CardListViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemBindable<CardsListViewState> {
        private val binding = CardListBinding.bind(view)
        override fun bind(item: CardsListViewState) = binding.bindCardList(item, listener)
    }

    inner class CouponProductsViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemBindable<CouponProductsViewState> {
        private val binding = CouponProductsBinding.bind(view)
        override fun bind(item: CouponProductsViewState) = binding.bindCouponProducts(item, listener)
    }

    inner class LocationRailViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemBindable<LocationsViewState> {
        private val binding = LocationsBinding.bind(view)
        override fun bind(item: LocationsViewState) = binding.bindAttractions(item, listener)
    }
}
