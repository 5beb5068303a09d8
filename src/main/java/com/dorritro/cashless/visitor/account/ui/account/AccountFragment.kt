/*
 * Shows and edits the user's account details. On view creation it wires the toolbar, the email
 * row, the save button and the field listeners to AccountViewModel, then subscribes to its state.
 * Each AccountState refills the personal and address fields from the domain and sets the email
 * row. It also shows the save button only when canSave is true, passes any error to errorAlert
 * with a callback that clears it in the view model, and toggles the loading view. Field edits
 * travel back as UserDataInput values to updateDomain.
 */
package com.dorritro.cashless.visitor.account.ui.account

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.account.ui.bindAddressInputs
import com.dorritro.cashless.visitor.account.ui.bindAddressListeners
import com.dorritro.cashless.visitor.account.ui.bindPersonalInputs
import com.dorritro.cashless.visitor.account.ui.bindPersonalListeners
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.settings.setAccountInfo
import app.ui.binding.AccountBinding
import viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import accountscreen.AccountState
import app.home.state.ToolbarAction
import app.home.state.setup
import app.ui.setLayoutVisibility

class AccountFragment : Fragment(R.layout.fragment_account) {

    private val binding by viewBinding(AccountBinding::bind)
    private val viewModel by viewModel<AccountViewModel>()

    private fun setupViews() {
        binding.toolbar.setup(
            title = getString(R.string.account),
            startAction = ToolbarAction(R.drawable.ic_back_button) {
                // Goes through the activity's back dispatcher, so any registered back callbacks
                // run just as they do for the system back action.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            endAction = ToolbarAction(R.drawable.ic_log_out) {
                viewModel.navigateToDeleteAccount()
            }
        )
        with(binding) {
            emailAccount.root.setOnClickListener {
                viewModel.navigateToEmail()
            }

            saveChangesButton.setOnClickListener {
                viewModel.saveChanges()
            }
            // Both listener groups feed the same updateDomain, so the view model receives one
            // UserDataInput per field change regardless of which form it came from.
            personalDetailsInput.bindPersonalListeners {
                viewModel.updateDomain(it)
            }
            addressInput.bindAddressListeners {
                viewModel.updateDomain(it)
            }
        }
    }

    /**
     * setupViews attaches the input listeners before render starts. Every later bindPersonalInputs
     * or bindAddressInputs call that changes a field therefore also feeds the bound values back
     * into updateDomain.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        render(viewModel) { state: AccountState ->
            with(binding) {
                // Fields are rebound only when the state carries a domain. A null domain leaves
                // the fields and the email row showing their last values.
                state.domain?.run {
                    personalDetailsInput.bindPersonalInputs(this)
                    addressInput.bindAddressInputs(this)
                    emailAccount.setAccountInfo(
                        this.email ?: "Change email address"
                    )
                }

                // The button is gone, not just disabled, whenever canSave is false, so it takes no
                // layout space.
                saveChangesButton.isGone = state.canSave.not()

                errorAlert(state.error) {
                    viewModel.clearError()
                }

                loadingView.setLayoutVisibility(state.isLoading)
            }

        }
    }
}
