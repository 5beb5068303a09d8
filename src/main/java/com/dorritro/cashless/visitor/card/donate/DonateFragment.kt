/*
 * A donate screen for one user card, which arrives as a navigation argument. onViewCreated calls
 * init first, so the toolbar, the success dialog and the button listener are wired before render
 * starts delivering states. Each state sets the amount field, the success dialog, the error alert
 * and the loading layout. Both the back arrow and completing the success dialog call done.
 */
package com.dorritro.cashless.visitor.card.donate

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.alert
import com.dorritro.app.sdk.extensions.neutralButton
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.DonateBinding
import app.donate.DonateFragmentArgs
import app.cards.viewstate.bindDoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.topup.bindPriceInput
import app.home.state.ToolbarAction
import app.home.state.setup
import viewbinding.viewBinding
import app.ui.setLayoutVisibility

class DonateFragment : Fragment(R.layout.fragment_donate) {

    private val binding by viewBinding(DonateBinding::bind)
    private val args by navArgs<DonateFragmentArgs>()
    /**
     * The view model receives the card from navArgs through Koin parameters, so the argument must
     * be present when the view model is first accessed.
     */
    private val viewModel by viewModel<DonateViewModel> { parametersOf(args.userCard) }

    private fun initToolbar() {
        val toolbar = binding.donateToolbar
        toolbar.setup(
            "Donate",
            ToolbarAction(R.drawable.ic_arrow) { viewModel.done() }
        )
    }

    private fun init() = with(binding) {
        initToolbar()
        // The dialog's completion callback is viewModel::done, so finishing the success dialog
        // pops back the same way the toolbar arrow does.
        donateSuccess.bindDoneDialog(
            getString(R.string.donate_sucess_title),
            getString(R.string.donate_sucess_message),
            viewModel::done
        )
        donateButton.setOnClickListener { viewModel.donate() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        render(viewModel) { state ->
            with(binding) {
                donateAmount.bindPriceInput(state.amount)
                donateSuccess.root.isVisible = state.isSuccess
                // This runs on every emitted state, so a new alert opens each time a state still
                // has isError true, until dismissError clears the flag.
                bindError(state.isError)
                loading.setLayoutVisibility(state.isLoading)
            }
        }
    }

    private fun bindError(isError: Boolean) {
        if (isError) {
            requireContext().alert {
                setTitle(R.string.transfer_error_title)
                setMessage(R.string.transfer_error_description)
                neutralButton()
                // Clearing the flag on dismiss stops the next state from opening the alert again.
                setOnDismissListener { viewModel.dismissError() }
            }
        }
    }
}
