/*
 * Holds a titled list of locations that is shown as one home row.
 */
package app.home.state

import com.dorritro.cashless.visitor.map.data.LocationDomain

data class LocationsViewState(
        val listTitle: String,
        val locations: List<LocationDomain>
) : HomeItem()
