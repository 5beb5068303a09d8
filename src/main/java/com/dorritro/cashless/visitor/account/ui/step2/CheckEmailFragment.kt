/*
 * Shows the second sign-up step, which tells the user a verification email was sent and offers a
 * help bottom sheet with resend and contact-support actions. Taps are sent to CheckEmailViewModel,
 * and each state it emits is drawn again through render. The view model's bottomSheetVisible flag
 * decides whether the sheet is expanded or collapsed and whether the overlay shows.
 * initToolbarAndHelp must run before the first render, because rendering uses the bottom sheet
 * behavior that it sets up.
 */
package com.dorritro.cashless.visitor.account.ui.step2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.ToastMessage
import app.ui.bindToast
import app.ui.setLayoutVisibility
import app.ui.makeSubstringClickable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.account.ui.setupStepIndicator
import app.ui.binding.CheckEmailBinding
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

class CheckEmailFragment : Fragment(R.layout.fragment_check_email) {
    private val viewModel: CheckEmailViewModel by viewModel()
    private val binding by viewBinding(CheckEmailBinding::bind)

    /**
     * Assigned only in initBottomSheet, so reading it in applyBottomSheetVisibility before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private fun initToolbarAndHelp() {
        binding.checkEmailToolbar.setupStepIndicator(step = 2) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.havingTrouble.makeSubstringClickable("tap here for help") { viewModel.showBottomSheet() }

        binding.openEmailApp.setOnClickListener { viewModel.openEmailApp() }

        initBottomSheet()
    }

    private fun initBottomSheet() = with(binding.bottomSheet) {
        bottomSheetBehavior = BottomSheetBehavior.from(root).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // If the user drags the sheet shut, the state would still say it is visible
                    // and the next render would expand it again. Reporting the collapse keeps the
                    // flag in step with the sheet.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> viewModel.hideBottomSheet()
                    }
                }
            })
        }
        activationHelpClose.setOnClickListener { viewModel.hideBottomSheet() }
        resendButton.setOnClickListener { viewModel.resend() }
        activationHelpDescription.makeSubstringClickable("contact support") { viewModel.contactSupport() }
    }

    private fun applyBottomSheetVisibility(
        visible: Boolean,
    ) {
        // The overlay is tied to the same flag, so it appears only while the sheet is expanded.
        bottomSheetBehavior.state = if (visible) BottomSheetBehavior.STATE_EXPANDED
        else BottomSheetBehavior.STATE_COLLAPSED
        binding.bottomSheetOverlay.isVisible = visible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up bottomSheetBehavior before render calls applyBottomSheetVisibility.
        initToolbarAndHelp()
        render(viewModel) { state ->
            binding.checkEmailDescription.text = getString(R.string.email_sent_format, state.email)
            // Passing null when the flag is false takes the success toast away.
            binding.checkEmailToast.bindToast(
                if (!state.shouldShowInfoToast) null else
                    ToastMessage.SuccessToast(
                        text = getString(R.string.resend_info_toast),
                        icon = R.drawable.tick_check
                    )
            )
            binding.bottomSheet.loading.setLayoutVisibility(state.isLoading)
            applyBottomSheetVisibility(state.bottomSheetVisible)
            // The dismiss callback clears the error, so the next render does not show the same
            // alert again.
            errorAlert(state.error) { viewModel.clearError() }
        }
    }
}
