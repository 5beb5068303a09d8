/*
 * Holds the immutable UI state of the locations screen; changes produce a copy, as toggleCategory
 * does, rather than mutating fields.
 */
package map.ui.locations

import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.data.VenueMapDomain
import venuemap.CategoryFilter

data class LocationsViewState(
    val venueMap: VenueMapDomain? = null,
    val locations: List<LocationDomain> = emptyList(),
    val selectedLocation: LocationDomain? = null,
    val categories: List<CategoryFilter> = emptyList(),
    val searchInput: String = "",
    val searchHasFocus: Boolean = false,
    val shouldSetCamera: Boolean = false,
    val expandBottomSheet: Boolean = false,
    val userLocationOutsideVenue: Boolean = false,
    val isLoading: Boolean = true
) {
    /**
     * True only while search is unfocused and the input is empty, whatever locations holds.
     */
    val isEmptyStateVisible: Boolean
        get() = !searchHasFocus && searchInput.isEmpty()

    /**
     * Selects every category whose label matches and deselects all others, so toggling B among A,
     * B, C gives false, true, false.
     */
    fun toggleCategory(category: CategoryFilter): LocationsViewState =
        copy(categories = categories.map { it.withSelected(it.label == category.label) })
}
