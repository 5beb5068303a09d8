/*
 * Shows a bottom sheet for editing a card's nickname. The field starts with the current nickname
 * and is capped at 18 characters. Tapping the call-to-action passes the text to
 * RenameCardViewModel.save. Rendered state then drives a loading view and an error toast, and once
 * renaming succeeds the keyboard is hidden and the sheet closes. Back presses and outside taps are
 * disabled, so the close button and a successful rename are the ways the sheet goes away.
 */
package com.dorritro.cashless.visitor.card.options

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.navigation.fragment.navArgs
import card.RenameCardDialogFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritro.app.sdk.base.render
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.RenameCardBinding
import app.ui.hideKeyboard
import app.ui.requestFocusAndShowKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.bindToast
import app.ui.setLayoutVisibility
import app.ui.setTextInputHint
import viewbinding.viewBinding

class RenameCardDialogFragment :
    BottomSheetDialogFragment(R.layout.bottom_sheet_rename_card) {
    private val navArgs: RenameCardDialogFragmentArgs by navArgs()

    private val binding by viewBinding { RenameCardBinding.bind(it) }

    private val viewModel: RenameCardViewModel by viewModel {
        parametersOf(navArgs.userCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        render(viewModel) { state ->
            with(binding) {
                loading.setLayoutVisibility(state.isLoading)

                error.bindToast(state.error)

                // Hiding the keyboard before dismiss keeps it from staying open over the screen
                // behind the sheet.
                if (state.successfullyRenamed) {
                    root.hideKeyboard()
                    dismiss()
                }
            }
        }
    }

    private fun setupViews() {
        // Disables dismissal by back press or outside touch.
        setCancelable(false)
        binding.apply {
            // Prefills from the view model's card, which is the same card given in the navigation
            // arguments.
            renameCardInput.textInputEditText.setText(viewModel.userCard.nickname)
            // LengthFilter also truncates pasted text, so no more than 18 characters reach save.
            renameCardInput.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(18))
            renameCardInput.setTextInputHint(getString(R.string.name_card_hint))
            renameCardCta.setOnClickListener {
                // The text is sent exactly as typed, with no trimming, and an empty field is sent
                // too.
                viewModel.save(renameCardInput.textInputEditText.text.toString())
            }
            cardOptionsClose.setOnClickListener {
                root.hideKeyboard()
                dismiss()
            }
            // Focus is requested last, after text, filter and listeners are in place.
            renameCardInput.textInputEditText.requestFocusAndShowKeyboard()
        }
    }
}
