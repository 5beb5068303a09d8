/*
 * Shows one card passed in through navigation arguments and forwards the user's actions to
 * ViewCardViewModel as CardActionState events. Koin builds the view model with navArgs.userCard as
 * its parameter. The toolbar and the four action views are wired in onViewCreated before render
 * starts pushing states. Each state then updates the card, the action views, the warning and the
 * transaction list. onStart calls resume every time the fragment becomes visible again.
 */
package com.dorritro.cashless.visitor.card.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.cards.viewstate.CardActionState
import app.cards.viewstate.ViewCardFragmentArgs
import app.cards.viewstate.bindCard
import app.cards.viewstate.bindTransactionList
import app.home.state.ToolbarAction
import app.home.state.setup
import app.ui.bindToast
import com.dorritro.app.sdk.base.render
import app.ui.binding.ViewCardBinding
import viewbinding.viewBinding
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ViewCardFragment : Fragment(R.layout.fragment_view_card) {

    private val binding by viewBinding(ViewCardBinding::bind)

    private val navArgs: ViewCardFragmentArgs by navArgs()

    /**
     * The Koin viewModel delegate is lazy, so navArgs.userCard is read when viewModel is first
     * accessed.
     */
    private val viewModel: ViewCardViewModel by viewModel {
        parametersOf(navArgs.userCard)
    }

    private fun initToolbar() {
        binding.viewCardToolbar.setup(
            "View Card",
            ToolbarAction(
                iconRes = R.drawable.ic_star,
            ) {
                viewModel.onEvent(CardActionState.Back)
            },
            ToolbarAction(
                iconRes = R.drawable.ic_star_selected,
            ) {
                viewModel.onEvent(CardActionState.CardOptions)
            }
        )
    }

    /**
     * Function references are used as listeners, so each click sends a fixed CardActionState. The
     * clicked view argument is ignored.
     */
    private fun bindClickListeners() {
        with(binding) {
            viewCardTopUp.setOnClickListener(::onTopUpClick)
            viewCardTransfer.setOnClickListener(::onTransferClick)
            viewCardDonate.setOnClickListener(::onDonateClick)
            viewCardWithdraw.setOnClickListener(::onWithdrawClick)
        }
    }

    private fun onTopUpClick(view: View) {
        viewModel.onEvent(CardActionState.TopUp)
    }

    private fun onTransferClick(view: View) {
        viewModel.onEvent(CardActionState.Transfer)
    }

    private fun onDonateClick(view: View) {
        viewModel.onEvent(CardActionState.Donate)
    }

    private fun onWithdrawClick(view: View) {
        viewModel.onEvent(CardActionState.Withdraw)
    }

    /**
     * This runs on every start, including when the user returns from another screen, not only the
     * first time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        bindClickListeners()
        // Runs for each emitted state. Top up and transfer always stay visible and are only dimmed
        // through clickableEnabled, while withdraw and donate are removed from view when their
        // flags are false.
        render(viewModel) { state ->
            binding.viewCardCard.bindCard(state)
            binding.viewCardTopUp.apply {
                clickableEnabled = state.isShowTopUp
            }
            binding.viewCardWithdraw.apply {
                isVisible = state.isShowWithdraw
            }
            binding.viewCardDonate.apply {
                isVisible = state.isShowDonate
            }
            binding.viewCardTransfer.apply {
                clickableEnabled = state.isShowTransfer
            }
            binding.warning.apply{
                bindToast(state.warningMessage)
            }
            binding.viewCardTransactions.bindTransactionList(state.transactions)
        }
    }
}
