/*
 * Binds a location row through bindLocation and reports taps as a LocationClick carrying the bound
 * location.
 */
package com.dorritro.cashless.visitor.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.cashless.visitor.map.data.LocationDomain
import app.ui.binding.WidgetHomeLocationBinding
import recycler.ItemBindable

internal class LocationViewHolder(view: View, private val onClick: (HomeWidgetAction.LocationClick) -> Unit) :
    RecyclerView.ViewHolder(view), ItemBindable<LocationDomain> {
    private val binding = WidgetHomeLocationBinding.bind(view)

    /**
     * The lambda captures the item from this bind call, so a recycled holder reports the location
     * it currently shows.
     */
    override fun bind(item: LocationDomain) = binding.bindLocation(item) {
        onClick(HomeWidgetAction.LocationClick(item))
    }
}
