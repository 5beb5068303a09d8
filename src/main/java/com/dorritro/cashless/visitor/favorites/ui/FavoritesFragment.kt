/*
 * Shows the user's favourite locations by copying each state that render delivers from
 * FavoritesViewModel into the list adapter, the empty-list panel, the loading view and an error
 * alert. Row callbacks and the empty panel's button send user actions back to the view model, so
 * the screen holds no data of its own. The toolbar and list wiring run after render is registered.
 */
package com.dorritro.cashless.visitor.favorites.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import app.ui.binding.FavouritesBinding
import com.dorritro.cashless.visitor.map.ui.adapter.LocationsAdapter
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.setLayoutVisibility
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.state.ToolbarAction
import app.home.state.setup
import viewbinding.viewBinding

class FavoritesFragment : Fragment(R.layout.fragment_favorites) {

    private val binding by viewBinding(FavouritesBinding::bind)
    private val viewModel by viewModel<FavoritesViewModel>()
    /**
     * Lazy, so the adapter is built on first use and the same instance gets items in render and is
     * attached to the list in setupToolbar.
     */
    private val locationsAdapter by lazy {
        LocationsAdapter(
            viewModel::onFavoriteStateChanged,
            viewModel::openDetails
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render(viewModel) { state ->
            with(binding) {
                locationsAdapter.items = state.favouriteLocations
                // The empty panel follows the state's own flag rather than the size of
                // favouriteLocations.
                emptyFavourites.root.visibility =
                    if (state.isFavouriteListEmpty) View.VISIBLE else View.GONE
                loading.setLayoutVisibility(state.isLoading)
            }
            errorAlert(state.errorMessage, viewModel::clearError)
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.apply {
            with(toolbar) {
                setup(
                    title = "Favourites",
                    startAction = ToolbarAction(R.drawable.ic_back) {
                        // Going through the dispatcher lets any registered back callbacks handle
                        // the press before default back navigation.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    })
            }
            favouritesList.adapter = locationsAdapter
            emptyFavourites.actionButton.setOnClickListener { viewModel.openMap() }
        }
    }
}
