/*
 * Collects an email address for step 1 of a multi-step account flow and renders the state
 * published by EmailInputViewModel. Every text edit is pushed to the view model, which decides
 * whether the call-to-action is enabled. Pressing it sends the field's current text to nextClick,
 * and the resulting state drives the button, the loading indicator and error alerts. Three phrases
 * in the consent message open policy links through the view model.
 */
package com.dorritro.cashless.visitor.account.ui.step1

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.alert
import com.dorritro.app.sdk.extensions.neutralButton
import com.dorritro.cashless.visitor.account.ui.setupStepIndicator
import app.ui.binding.EmailInputBinding
import com.dorritro.cashless.visitor.ras2023.R
import viewbinding.viewBinding
import app.navigation.EmailInputViewState
import app.ui.applyEditPadding
import app.ui.setOnSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.makeSubstringClickable
import app.ui.setTextInputHint
import app.ui.setLayoutVisibility

class EmailInputFragment : Fragment(R.layout.fragment_email_input) {
    private val binding by viewBinding(EmailInputBinding::bind)

    private val viewModel by viewModel<EmailInputViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs for each emitted view state; an alert opens whenever the rendered state carries an
        // error, and dismissing it clears the error.
        render(viewModel) { viewState: EmailInputViewState ->
            binding.cta.isEnabled = viewState.ctaEnabled
            // isLoading is turned on by nextClick and turned off again when the send succeeds or
            // fails.
            binding.loading.setLayoutVisibility(viewState.isLoading)
            viewState.error?.let { error ->
                requireContext().alert {
                    setMessage(error)
                    neutralButton()
                    setOnDismissListener { viewModel.clearError() }
                }
            }

        }
    }

    private fun setupViews() {
        binding.toolbar.setupStepIndicator(step = 1) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.emailInput.setTextInputHint(getString(R.string.email_input_hint))
        // Only afterTextChanged does work; the other two callbacks are empty because TextWatcher
        // requires all three.
        binding.emailInput.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateEmail(editable.toString())
            }
        })
        // Combining the text class with the email variation asks the keyboard for an
        // email-friendly layout.
        binding.emailInput.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.emailInput.textInputEditText.applyEditPadding(hasText = false)
        binding.cta.setOnSafeClickListener {
            // The address is read from the field at click time; the view state is not used for it.
            viewModel.nextClick(binding.emailInput.textInputEditText.text.toString())
        }

        // Each of the three calls targets a different literal phrase in the same consent text; if
        // the matching link is absent, the view model method does nothing.
        binding.consentMessage.makeSubstringClickable(
            subString = "Terms of use",
            colorResId = R.color.neutral600
        ) {
            viewModel.openTermsOfUse()
        }

        binding.consentMessage.makeSubstringClickable(
            subString = "Privacy Policy",
            colorResId = R.color.neutral600
        ) {
            viewModel.openPrivacyPolicy()
        }

        binding.consentMessage.makeSubstringClickable(
            subString = "Purchase Policy",
            colorResId = R.color.neutral600
        ) {
            viewModel.openPurchasePolicy()
        }
    }

    companion object
}
