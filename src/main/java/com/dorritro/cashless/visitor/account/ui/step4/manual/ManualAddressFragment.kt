/*
 * Shows the manual address entry screen at step 4 of onboarding and hands every edit and the CTA
 * tap to AddressViewModel. The view model is built from the personal data passed in the navigation
 * arguments. In onViewCreated the toolbar, button and input listeners are wired once, and then
 * each AddressViewState the view model emits redraws the fields, the CTA, the loading view and the
 * error alert.
 */
package com.dorritro.cashless.visitor.account.ui.step4.manual

import app.address.state.AddressViewState
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import viewbinding.viewBinding
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.account.ui.bindAddressInputs
import com.dorritro.cashless.visitor.account.ui.bindAddressListeners
import com.dorritro.cashless.visitor.account.ui.setupStepIndicator
import com.dorritro.cashless.visitor.account.ui.step4.AddressViewModel
import app.ui.binding.ManualAddressBinding
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.setLayoutVisibility
import app.address.nav.ManualAddressFragmentArgs
import app.address.nav.OnboardingNavDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.requestFocusAndShowKeyboard

class ManualAddressFragment : Fragment(R.layout.fragment_manual_address) {

    private val binding by viewBinding(ManualAddressBinding::bind)
    private val navArgs by navArgs<ManualAddressFragmentArgs>()
    /**
     * Created lazily on first use, so navArgs is read only then; the arguments must carry
     * userPersonalData, which Koin passes to the AddressViewModel constructor.
     */
    private val viewModel by viewModel<AddressViewModel> {
        parametersOf(navArgs.userPersonalData)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached once here, and render then redraws the screen for every new
        // state.
        setupViews()
        render(viewModel) { state ->
            state.render()
        }
    }

    private fun setupViews() {
        binding.apply {
            // The toolbar back action goes through the activity's back dispatcher, so it behaves
            // the same as a system back press.
            toolbar.setupStepIndicator(4) { requireActivity().onBackPressedDispatcher.onBackPressed() }
            ctaButton.setOnClickListener {
                viewModel.onCtaClick(OnboardingNavDirections.toOnboarding())
            }
            addressInput.bindAddressListeners { viewModel.onInputChanged(it) }
            // The first address line gets focus and the keyboard as soon as the screen opens.
            addressInput.addressLine1Input.textInputEditText.requestFocusAndShowKeyboard()
        }
    }

    private fun AddressViewState.render() {
        binding.apply {
            // Every new state sets the input fields that differ from userPersonalDataDomain, so the
            // fields always show the view model's data.
            addressInput.bindAddressInputs(userPersonalDataDomain)
            // The CTA is shown only while the state reports isEmptyState.
            ctaButton.isVisible = isEmptyState
            // The this@render qualifier makes isLoading come from the state rather than from the
            // binding receiver of apply.
            loadingView.setLayoutVisibility(this@render.isLoading)
            // Dismissing the alert clears the error; the button saves again.
            errorAlert(errorMessage) { viewModel.clearError() }
        }
    }
}
