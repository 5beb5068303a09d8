/*
 * Shows the confirmation screen after a payment. It renders the credits, the card description and
 * whether the save-card option appears, all from the view model, which is built with the payment
 * taken from the navigation arguments. The continue button and the system back press both go
 * through one back-dispatcher callback. That callback reports whether the save-card checkbox is
 * ticked.
 */
package com.dorritro.cashless.visitor.payment.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dorritro.app.sdk.base.render
import app.ui.binding.PaymentSuccessBinding
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.reviewpay.PaymentSuccessNavArgs
import app.reviewpay.PaymentSuccessViewModel
import viewbinding.viewBinding

class PaymentSuccessFragment : Fragment(R.layout.fragment_payment_success) {
    private val navArgs: PaymentSuccessNavArgs by navArgs()

    private val viewModel: PaymentSuccessViewModel by viewModel {
        parametersOf(navArgs.payment)
    }

    private val binding by viewBinding(PaymentSuccessBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupInteractions()
        // Each state the view model emits rewrites the credits text and the description, and shows
        // or hides the save-card group.
        render(viewModel) { state ->
            binding.creditsText.text =
                getString(R.string.payment_success_credits_format, state.credits.toString())
            binding.descriptionText.text =
                getString(R.string.payment_success_description_format, state.cardName, state.cardNumber)
            binding.saveCardGroup.isVisible = state.canSaveCard
        }
    }

    private fun setupInteractions() {
        // The continue button only triggers a back press, so it ends up in the same callback as
        // the system back gesture.
        binding.continueButton.setOnClickListener(::handleBackClick)
        requireActivity().onBackPressedDispatcher.addCallback {
            // The callback removes itself first, so it runs only once and any later back press
            // falls through to the default handling.
            remove()
            viewModel.onContinue(binding.saveCardCheckBox.isChecked)
        }
    }

    private fun handleBackClick(view: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
