/*
 * Shows the outcome of one withdrawal handed in through the navigation arguments. When the view is
 * created it reads that withdrawal and works out whether it is approved. It then fills the
 * toolbar, amounts, status text, status colour and date from it. Nothing is kept besides the bound
 * views and the arguments.
 */
package com.dorritro.cashless.visitor.card.withdrawal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.transaction.datamodel.WithdrawalEntity
import app.ui.binding.WithdrawalStatusBinding
import app.ui.colorOf
import java.util.Locale
import app.ui.ToastMessage
import app.ui.bindToast
import app.home.state.ToolbarAction
import app.home.state.setup
import viewbinding.viewBinding
import app.withdrawal.WithdrawalStatusArgs

class WithdrawalStatusFragment :
    Fragment(
        R.layout.fragment_withdrawal_status,
    ) {
    private val binding by viewBinding(WithdrawalStatusBinding::bind)
    private val navArgs by navArgs<WithdrawalStatusArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val isSuccess = navArgs.withdrawal.status == WithdrawalEntity.Status.APPROVED
        val errorMessage = navArgs.withdrawal.description
        // A non-null description always replaces the status name, even for an approved withdrawal;
        // with no description, status APPROVED shows as "approved".
        val status = errorMessage ?: navArgs.withdrawal.status.name.lowercase()

        with(binding) {
            toolbar.setup(
                "Refund",
                ToolbarAction(R.drawable.ic_cancel) {
                    // The close action goes through the activity's back dispatcher, so it behaves
                    // like the system back button.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
            )

            // The toast is only bound while the withdrawal is not approved
            infoToast.bindToast(
                ToastMessage.SuccessToast(getString(R.string.withdraw_success_message))
                    .takeIf {
                        !isSuccess
                    },
            )

            currencyAmount.text =
                getString(R.string.withdrawal_of_format, RemoteConfig.formatCurrency(navArgs.withdrawal.withdrawalAmount))
            creditsAmount.text =
                getString(R.string.withdrawal_credits_format, navArgs.withdrawal.balance.toString()).lowercase()
            // The colour follows only the approval flag, not whichever text was chosen for the
            // status.
            this.status.setTextColor(root.colorOf(if (isSuccess) R.color.success500 else R.color.neutral400))
            this.status.text = status

            date.text = navArgs.withdrawal.date
        }
    }
}
