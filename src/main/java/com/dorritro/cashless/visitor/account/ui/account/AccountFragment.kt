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
import databinding.FragmentAccountBinding
import delegates.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.AccountState
import app.home.state.ToolbarAction
import app.home.state.ToolbarHelper
import widgets.setLayoutVisibility

class AccountFragment : Fragment(R.layout.fragment_account) {

    private val binding by viewBinding(FragmentAccountBinding::bind)
    private val viewModel by viewModel<AccountViewModel>()

    private fun setupViews() {
        ToolbarHelper.setup(
            toolbar = binding.accountToolbar,
            title = getString(R.string.account),
            navigation = ToolbarAction(R.drawable.ic_back_button) {
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            action = ToolbarAction(R.drawable.ic_log_out) {
                viewModel.navigateToSecondary()
            }
        )
        with(binding) {
            widgetEmailAccount.root.setOnClickListener {
                viewModel.navigateToPrimary()
            }

            accountSaveChanges.setOnClickListener {
                viewModel.saveChanges()
            }
            widgetPersonalDetailsInput.bindPersonalListeners {
                viewModel.updateDomain(it)
            }
            widgetAddressInput.bindAddressListeners {
                viewModel.updateDomain(it)
            }
        }
    }

    /**
     * setupViews attaches the input listeners before render starts. Every later bindPersonalInputs
     * or bindAddressInputs call therefore also feeds the bound values back into updateDomain.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        render(viewModel) { state: AccountState ->
            with(binding) {
                // With no domain the inputs keep the text they already show. A missing email falls
                // back to a fixed prompt.
                state.domain?.run {
                    widgetPersonalDetailsInput.bindPersonalInputs(this)
                    widgetAddressInput.bindAddressInputs(this)
                    widgetEmailAccount.setAccountInfo(
                        this.email ?: "Change email address"
                    )
                }

                // Uses gone rather than invisible, so the save button takes no layout space while
                // canSave is false.
                accountSaveChanges.isGone = state.canSave.not()

                errorAlert(state.errorMessage) {
                    viewModel.resetDomain()
                }

                loading.setLayoutVisibility(state.isLoading)
            }

        }
    }
}
