/*
 * Runs an address search screen on top of AddressViewModel, which is built from the personal data
 * passed in the navigation arguments. Text typed in the field is sent to the view model as an
 * autofill query. Each state it renders shows the suggestions and switches the screen between list
 * mode and step mode. Picking a suggestion, going back or tapping the manual-entry controls are
 * all passed back to the view model. filledFrom holds the personal data object last written into
 * the field, so a render only overwrites the text when that object changes.
 */
package com.dorritro.cashless.visitor.account.ui.step4.autocomplete

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.search.autofill.AddressAutofillSuggestion
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import com.dorritro.cashless.visitor.account.ui.bindTextField
import com.dorritro.cashless.visitor.account.ui.setupStepIndicator
import com.dorritro.cashless.visitor.account.ui.step4.AddressViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import app.ui.binding.AutocompleteAddressBinding
import app.ui.binding.SuggestionBinding
import com.dorritro.cashless.visitor.ras2023.R
import viewbinding.viewBinding
import app.address.nav.AutoCompleteAddressFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recycler.ItemBindable
import app.ui.attachHintWatcher
import app.ui.setLayoutVisibility

internal class AutoCompleteAddressFragment : Fragment(R.layout.fragment_autocomplete_address) {
    /**
     * args is lazy, so the navigation arguments are read the first time the view model is created.
     */
    private val viewModel by viewModel<AddressViewModel> { parametersOf(args.userPersonalData) }
    private val binding by viewBinding(AutocompleteAddressBinding::bind)
    private val args by navArgs<AutoCompleteAddressFragmentArgs>()

    /** The personal data the field was last filled from; typing keeps it, so keystrokes stay. */
    private var filledFrom: UserPersonalDataDomain? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A recreated view has a new, empty text field, so clearing the marker lets the first
        // render fill it again.
        filledFrom = null
        render(viewModel) { state ->
            bindSuggestions(binding, state.autofillSuggestions)
            // With no suggestions, the field is refilled from the stored personal data when that data
            // is new (loaded, or a suggestion chosen) or the list was closed, not when a typed query
            // finds nothing.
            if (state.autofillSuggestions.isEmpty() && state.userPersonalDataDomain !== filledFrom) {
                // The check is by reference, so an equal but newly created data object still
                // counts as new and refills the field.
                filledFrom = state.userPersonalDataDomain
                binding.addressInput.textInputEditText.setText(state.userPersonalDataDomain.formattedAddress)
            }
            binding.ctaButton.isVisible = state.isEmptyState
            binding.loading.setLayoutVisibility(state.isLoading)
            // clearError is the callback, so the view model can clear the message once the alert
            // has handled it.
            errorAlert(state.errorMessage) { viewModel.clearError() }
        }
    }

    /**
     * A non-empty list turns on list mode: the list shows, the step markers and the
     * hideOnAutofillGroup views hide, and the back arrow becomes a close icon. An empty list
     * reverses every one of these.
     */
    private fun bindSuggestions(
        binding: AutocompleteAddressBinding,
        suggestions: List<AddressAutofillSuggestion>,
    ) {
        val hasItems = suggestions.isNotEmpty()
        binding.suggestionsRecycler.isVisible = hasItems
        binding.hideOnAutofillGroup.isVisible = !hasItems

        binding.toolbar.toolbarBack.setImageResource(
            if (hasItems) R.drawable.ic_close else R.drawable.ic_back_arrow,
        )

        listOf(
            binding.toolbar.step1,
            binding.toolbar.step2,
            binding.toolbar.step3,
            binding.toolbar.step4,
        ).forEach { it.isVisible = !hasItems }

        // The whole item list is replaced, so an empty list clears all rows.
        adapter.items = suggestions
    }

    private fun setupViews() {
        binding.toolbar.setupStepIndicator(4) {
            // Clearing the marker makes the next render with no suggestions refill the field, even
            // if the personal data object is unchanged.
            filledFrom = null
            viewModel.onBackClick()
        }

        // This text and the CTA button both lead to onAddressClick.
        binding.cantFindText.setOnClickListener { viewModel.onAddressClick() }
        binding.addressInput.bindTextField { query -> viewModel.autoFillQuery(query) }

        binding.addressInput.attachHintWatcher(
            R.string.add_address_autocomplete_hint,
        )

        binding.ctaButton.setOnClickListener {
            viewModel.onAddressClick()
        }

        binding.suggestionsRecycler.adapter = adapter
    }

    /**
     * The adapter is created with the fragment, before setupViews attaches it to the recycler.
     */
    private val adapter = object : GenericAdapter<AddressAutofillSuggestion>() {
        inner class AddressSuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view),
            ItemBindable<AddressAutofillSuggestion> {
            private val suggestionBinding = SuggestionBinding.bind(view)

            override fun bind(item: AddressAutofillSuggestion) {
                // The listener is set again on each bind, so a recycled row reports the item it
                // shows now.
                suggestionBinding.root.setOnClickListener {
                    viewModel.onSuggestionClick(item)
                }
                suggestionBinding.suggestionText.text = item.formattedAddress
            }
        }

        // Every row uses one layout, so the adapter has a single view type.
        override fun getItemType(position: Int, item: AddressAutofillSuggestion): Int = R.layout.item_autofill_suggestion

        override fun createViewHolder(
            view: View,
            position: Int,
        ): RecyclerView.ViewHolder = AddressSuggestionViewHolder(view)
    }
}
