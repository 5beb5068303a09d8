/*
 * Shows a bottom sheet of options for the card passed in through navigation arguments. A switch
 * mirrors and changes whether that card is primary, a tap target asks the view model to open
 * renaming, and a close button dismisses the sheet.
 */
package com.dorritro.cashless.visitor.card.options

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import card.CardOptionsDialogFragmentArgs
import card.CardOptionsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritro.app.sdk.base.render
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.CardOptionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class CardOptionsDialogFragment :
    BottomSheetDialogFragment(R.layout.bottom_sheet_card_options) {
    /**
     * Carries the userCard that the view model is built around.
     */
    private val navArgs: CardOptionsDialogFragmentArgs by navArgs()

    private val binding by viewBinding { CardOptionsBinding.bind(it) }

    /**
     * Koin builds CardOptionsViewModel with the navigation argument's userCard as its constructor
     * parameter, so navArgs must hold a card before the view model is first used.
     */
    private val viewModel: CardOptionsViewModel by viewModel {
        parametersOf(navArgs.userCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        // Each emitted state sets the switch, so its checked position follows isPrimaryCard.
        render(viewModel) { state ->
            binding.cardOptionsSetAsPrimarySwitch.isChecked = state.isPrimaryCard
        }
    }

    private fun setupListeners() {
        binding.apply {
            cardOptionsSetAsPrimarySwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setPrimaryCard(isChecked)
            }

            // Opening the rename screen is left to the view model rather than done here.
            cardOptionsRenameCardClickTarget.setOnClickListener {
                viewModel.navigateToRenameCard()
            }

            cardOptionsClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
