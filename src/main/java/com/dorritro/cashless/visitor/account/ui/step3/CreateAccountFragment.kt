/*
 * Shows the third account-creation step, a personal-details form backed by CreateAccountViewModel.
 * onViewCreated wires the listeners once through setupViews, then render writes each state back to
 * the views: the field values, whether the submit button is enabled, the loading overlay and any
 * error alert. Field edits and the button click go only to the view model, which owns all the
 * data.
 */
package com.dorritro.cashless.visitor.account.ui.step3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.setLayoutVisibility
import app.ui.requestFocusAndShowKeyboard
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.account.ui.bindPersonalInputs
import com.dorritro.cashless.visitor.account.ui.bindPersonalListeners
import com.dorritro.cashless.visitor.account.ui.setupStepIndicator
import app.ui.binding.CreateAccountBinding
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

class CreateAccountFragment : Fragment(R.layout.fragment_create_account) {
    private val binding by viewBinding(CreateAccountBinding::bind)
    private val viewModel by viewModel<CreateAccountViewModel>()

    private fun setupViews() {
        // The indicator shows step 3, and its back action goes through the activity's back
        // dispatcher, so it acts like the system back button.
        binding.createAccountToolbar.setupStepIndicator(3) { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.createAccountCta.setOnClickListener(::onCtaClick)
        binding.widgetPersonalDetailsInput.bindPersonalListeners { viewModel.onInputChanged(it) }
        // The name field takes focus with the keyboard open, so the user can type at once.
        binding.widgetPersonalDetailsInput.nameInput.textInputEditText.requestFocusAndShowKeyboard()
    }

    private fun onCtaClick(view: View) = viewModel.onCtaClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        render(viewModel) { state ->
            binding.widgetPersonalDetailsInput.bindPersonalInputs(state.userPersonalData)
            // The submit button stays disabled until the state reports valid personal data.
            binding.createAccountCta.isEnabled = state.isPersonalDataValid
            binding.loading.setLayoutVisibility(state.isLoading)
            // Dismissing the alert calls clearError, which resets errorMessage to null.
            errorAlert(state.errorMessage) { viewModel.clearError() }
        }
    }
}
