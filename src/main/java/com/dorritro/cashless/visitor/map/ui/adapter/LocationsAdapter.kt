/*
 * Shows locations in a RecyclerView built on `GenericAdapter`, with one layout for every row. Each
 * row binds a location card widget and reports favorite toggles and next taps through the
 * constructor callbacks, always paired with that row's item. Rows are matched as the same item
 * through `LocationDomain.isSameAs`.
 */
package com.dorritro.cashless.visitor.map.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividerLocationBinding
import recycler.ItemBindable
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.ui.widget.bindLocation
import com.dorritro.cashless.visitor.map.ui.widget.setLocationCardListeners
import com.dorritro.cashless.visitor.ras2023.R

class LocationsAdapter(
    private val onFavoriteClick: (Boolean, LocationDomain) -> Unit,
    private val onNextClick: (LocationDomain) -> Unit
) :
    GenericAdapter<LocationDomain>() {
    /**
     * The layout resource id also serves as the only view type.
     */
    override fun getItemType(position: Int, item: LocationDomain): Int = R.layout.item_location

    override fun areItemsEqual(old: LocationDomain, new: LocationDomain): Boolean =
        old.isSameAs(new)

    override fun createViewHolder(view: View, viewType: Int) = LocationViewHolder(view)

    inner class LocationViewHolder(view: View) :
        RecyclerView.ViewHolder(view), ItemBindable<LocationDomain> {
        private val binding = DividerLocationBinding.bind(view)

        override fun bind(item: LocationDomain) {
            // Listeners are reattached on every bind, so a recycled holder reports the item it
            // currently shows, not an earlier one.
            binding.widgetLocation.setLocationCardListeners(
                { onFavoriteClick(it, item) },
            ) { onNextClick(item) }
            binding.widgetLocation.bindLocation(item)
        }
    }
}
