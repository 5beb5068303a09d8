/*
 * Shows a top-up form where the user either types an amount or picks a coupon quantity. Toolbar
 * back, stepper buttons, amount edits and the confirm button each call the view model, and nothing
 * here changes views directly in reply. Views change only in render, which redraws the credit
 * text, amount field, coupon section and confirm button from each new state. The view model is
 * built from the card and coupon product in the navigation arguments.
 */
package com.dorritro.cashless.visitor.payment.topup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dorritro.app.sdk.base.render
import com.dorritro.cashless.visitor.coupon.ui.bind
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.TopUpFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.home.state.ToolbarAction
import app.home.state.setup
import app.topup.TopUpFragmentArgs
import app.topup.bindPriceInput
import app.topup.setAmountText
import app.ui.requestFocusAndShowKeyboard
import viewbinding.viewBinding
import app.topup.viewmodel.TopUpViewModel

class TopUpFragment : Fragment(R.layout.fragment_top_up) {

    private val navArgs by navArgs<TopUpFragmentArgs>()
    private val binding by viewBinding(TopUpFormBinding::bind)
    /**
     * Koin creates this on first access, which is in bindViews; the navigation arguments are read
     * only then, so they must already hold userCard and couponProduct.
     */
    private val viewModel by viewModel<TopUpViewModel> {
        parametersOf(navArgs.userCard, navArgs.couponProduct)
    }

    private fun TopUpFormBinding.bindViews() {
        topUpToolbar.setup("Top Up", ToolbarAction(R.drawable.ic_back_arrow, viewModel::goBack))

        quantitySelector.subtract.setOnClickListener(::onSubtractClick)
        quantitySelector.add.setOnClickListener(::onAddClick)
        topUpCta.setOnClickListener(::onConfirmClick)

        topUpAmount.amountText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(input: Editable?) {
                    // Each edit passes the field's whole text, not just the change, and parsing is
                    // left to the view model.
                    viewModel.onQuantityInput(input.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Keep the cursor at the end of the entered amount.
            setOnClickListener { setSelection(text.length) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindViews()
        // The block runs for each emitted state and sets every view it touches from that state, so
        // a repeated state redraws the same screen.
        render(viewModel) {
            binding.apply {
                topUpCurrentlyAvailableText.text = getString(
                    R.string.top_up_current_credits_format,
                    it.cardCreditsAvailable.toString(),
                )
                topUpAmount.bindPriceInput(
                    quantity = it.totalCost,
                    price = it.formattedTotalCost,
                    clickable = it.isCouponProductActive,
                )
                // When the coupon product is active, the coupon section is hidden and the amount
                // field is made clickable; otherwise the coupon card and stepper quantity are
                // shown.
                couponProductGroup.isGone = it.isCouponProductActive
                if (it.isCouponProductActive) {
                    // This runs on every render while the product is active, so the field regains
                    // focus and the keyboard after each state change.
                    topUpAmount.amountText.requestFocusAndShowKeyboard()
                } else {
                    topUpCouponProduct.bind(it.couponProductViewState)
                    quantitySelector.setAmountText(it.couponsQuantity)
                }
                // The confirm button stays hidden until the state reports a quantity, so
                // proceedToPayment is reachable only after that.
                topUpCta.isGone = !it.isQuantitySet
            }
        }
    }

    /**
     * The View parameter is unused; it is there so the function reference fits setOnClickListener.
     */
    private fun onSubtractClick(view: View) {
        viewModel.onDecrement()
    }

    private fun onAddClick(view: View) {
        viewModel.onIncrement()
    }

    private fun onConfirmClick(view: View) {
        viewModel.proceedToPayment()
    }
}
