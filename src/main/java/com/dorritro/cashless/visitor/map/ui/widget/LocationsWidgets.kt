/*
 * Pushes location data into view bindings and attaches callbacks for the locations screen. The
 * bind and update functions write state into views, while the set and setup functions attach
 * click, check, text and slide callbacks. The preview's embedded card is a LocationItemBinding, so
 * it reuses bindLocation and setLocationCardListeners. Once setLocationCardListeners has run, the
 * isChecked write in bindLocation goes through the checkbox listener whenever the checked state
 * changes.
 */
package com.dorritro.cashless.visitor.map.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.ui.adapter.LocationsAdapter
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.bindToast
import app.ui.ToastMessage
import app.ui.animateVisibility
import app.ui.bindIconButton
import app.ui.binding.ActionBarBinding
import app.ui.binding.LocationItemBinding
import app.ui.binding.LocationPreviewBinding
import app.ui.binding.LocationsBottomSheetBinding
import app.ui.binding.LocationsCategoriesBinding
import app.ui.binding.LocationsSearchBinding
import app.ui.binding.TextInputBinding
import app.ui.binding.ToastBinding
import app.ui.dpToPx
import app.ui.colorOf
import app.ui.loadImage
import locations.CategoryAdapter

internal fun LocationItemBinding.bindLocation(location: LocationDomain) {
    with(location) {
        locationTitle.text = id
        locationThumbnail.loadImage(thumbnail)
        // The attribute icon is hidden when the first attribute value is null or empty, but
        // loadImage still receives that value either way.
        val attr = firstAttributeValue()
        locationAttributeIcon.isVisible = !attr.isNullOrEmpty()
        locationAttributeIcon.loadImage(attr)
        // If setLocationCardListeners already ran on this binding, a change of checked state here
        // fires onFavoriteCheckedChanged, because CompoundButton also calls its listener on
        // changes made in code.
        locationFavoriteCheckbox.isChecked = isFavorite
    }
}

internal fun ActionBarBinding.updateFavoritesButton(isFavorite: Boolean) {
    favoritesButton.root.apply {
        // Chooses between the solid and outline icons and tints the solid one warning500,
        // replacing the outline icon set in setActionButtonListeners.
        setIconResource(
            if (isFavorite) R.drawable.ic_favorite_solid
            else R.drawable.ic_favorite_line
        )
        setIconTintResource(if (isFavorite) R.color.warning500 else R.color.black)
    }
}

internal fun LocationPreviewBinding.showLocationPreview(domain: LocationDomain?) {
    // Binding only when domain is non-null leaves the last location on the card while it animates
    // out.
    domain?.also(locationPreviewWidgetLocation::bindLocation)
    root.animateVisibility(domain != null)
}

internal fun TextInputBinding.updateSearchHint(focused: Boolean) {
    if (!focused) textInputEditText.clearFocus()

    val hint = root.context.getString(R.string.locations_search_hint)
    // The hint shows only when the field is unfocused and empty. For example, focused=false with
    // no text gives the hint, while focused=false with typed text, or focused=true, gives null.
    textInputLayout.hint = if (!focused && textInputEditText.text.isNullOrEmpty()) hint else null
}

internal fun ToastBinding.showUserLocationOutside(outside: Boolean) {
    val toast = if (outside) {
        ToastMessage.WarningToast(
            text = root.context.getString(R.string.user_location_outside),
            icon = R.drawable.ic_error
        )
    } else null

    bindToast(toast)
}

internal fun LocationsSearchBinding.setBackClickListener(onBackPressed: () -> Unit) {
    toolbarBack.setOnClickListener { onBackPressed() }
}

internal fun LocationItemBinding.setLocationCardListeners(
    onFavoriteCheckedChanged: (Boolean) -> Unit,
    onNextClick: () -> Unit
) {
    locationFavoriteCheckbox.setOnCheckedChangeListener { _, isChecked ->
        onFavoriteCheckedChanged(isChecked)
    }
    root.setOnClickListener { onNextClick() }
}

internal fun ActionBarBinding.setActionButtonListeners(
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoritesClick: () -> Unit
) {
    closeButton.bindIconButton(R.drawable.ic_close_sharp, onCloseClick)
    shareButton.bindIconButton(R.drawable.ic_share, onShareClick)
    favoritesButton.bindIconButton(R.drawable.ic_favorite_line, onFavoritesClick)
}

internal fun LocationPreviewBinding.setupLocationPreview(
    onCloseClick: () -> Unit,
    onFavoriteCheckedChanged: (Boolean) -> Unit,
    onNextClick: () -> Unit
) {
    locationPreviewWidgetLocation.setLocationCardListeners(onFavoriteCheckedChanged, onNextClick)

    locationPreviewClose.bindIconButton(R.drawable.ic_close_sharp) {
        onCloseClick()
    }

    // This runs after bindIconButton, so these values win: a white 18dp icon on a neutral500
    // background, with no elevation and no press animation because stateListAnimator is cleared.
    locationPreviewClose.root.apply {
        setIconTintResource(R.color.white)
        iconSize = dpToPx(18)
        elevation = 0f
        stateListAnimator = null
        setBackgroundColor(root.colorOf(R.color.neutral500))
    }
}

internal fun TextInputBinding.setSearchTextListener(onTextChanged: (String) -> Unit) {
    // addTextChangedListener adds rather than replaces, so each call attaches another watcher and
    // each of them receives the text.
    textInputEditText.addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onTextChanged(s.toString())
        }
    })
}

internal fun LocationsBottomSheetBinding.setupLocationsBottomSheet(
    adapter: LocationsAdapter
): BottomSheetBehavior<MaterialCardView> {
    locationsList.adapter = adapter

    // BottomSheetBehavior.from throws unless root sits in a CoordinatorLayout with a bottom sheet
    // behavior. The returned behavior lets the caller drive the sheet's state.
    return BottomSheetBehavior.from(root).apply {
        addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Fade the collapsed header out and the list in while the sheet expands
                val collapsedAlpha = 1 - slideOffset
                dragIcon.alpha = collapsedAlpha
                title.alpha = collapsedAlpha
                locationsList.alpha = slideOffset
                // Example: at slideOffset 0.25 the header is at 0.75 alpha, the list at 0.25, and
                // the corners at 75% of the radius. Fully expanded (1.0) gives square corners.
                root.radius = root.resources.getDimension(R.dimen.locations_bottom_sheet_corner_radius) * collapsedAlpha
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        })
    }
}

internal fun LocationsCategoriesBinding.setCategoriesAdapter(adapter: CategoryAdapter) {
    locationsCategoriesPager.adapter = adapter
}
