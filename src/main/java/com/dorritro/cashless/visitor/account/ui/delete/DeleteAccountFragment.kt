/*
 * Shows the delete-account screen: a toolbar whose end action goes back, and a button that asks
 * the view model to delete the account. Each rendered state toggles the loading view and shows any
 * error. The alert callback then clears that error in the view model.
 */
package com.dorritro.cashless.visitor.account.ui.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.DeleteAccountBinding
import viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.state.ToolbarAction
import app.home.state.setup
import app.ui.setLayoutVisibility

class DeleteAccountFragment : Fragment(R.layout.fragment_delete_account) {

    private val binding: DeleteAccountBinding by viewBinding(DeleteAccountBinding::bind)

    private val viewModel: DeleteAccountViewModel by viewModel()

    private fun setupViews() {
        binding.deleteAccountToolbar.setup(
            title = getString(R.string.email_address),
            endAction = ToolbarAction(
                iconRes = R.drawable.ic_back_arrow,
                onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )
        )

        // Each click calls deleteAccount, which sets loading and starts the request.
        binding.deleteAccountButton.setOnClickListener(::onDeleteClick)
    }

    private fun onDeleteClick(view: View) {
        viewModel.deleteAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The block receives the current DeleteAccountState as it on each render.
        render(viewModel) {
            binding.loading.setLayoutVisibility(it.loading)

            // The callback calls clearError, setting error to null in state.
            errorAlert(it.error) {
                viewModel.clearError()
            }
        }
    }
}
