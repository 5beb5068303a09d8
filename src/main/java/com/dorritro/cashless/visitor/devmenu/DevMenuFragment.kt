/*
 * A developer screen that, once its view is created, shows build details, wires demo buttons that
 * show or clear three toast styles on one toast view, sets hints and errors on two text inputs,
 * and sets up a hidden button that copies the stored OAuth access token to the clipboard. A tap
 * counter in the companion object is shared by every instance of the fragment.
 */
package com.dorritro.cashless.visitor.devmenu

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import app.ui.binding.DebugSettingsBinding
import com.dorritro.cashless.visitor.ras2023.BuildConfig
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.ToastMessage
import app.ui.bindToast
import app.ui.setTextInputError
import app.ui.setTextInputHint
import viewbinding.viewBinding

class DevMenuFragment : Fragment(R.layout.fragment_dev_menu) {

    private val binding by viewBinding(DebugSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These setup calls touch the view binding, so they must stay in onViewCreated or later,
        // once the view exists.
        showBuildInfo()
        setupToastButtons()
        setupTextInputs()
        setupBearerTokenButton()
    }

    private fun setupBearerTokenButton() {
        // The button starts hidden, so its copy listener runs only if the button is made visible.
        binding.bearerTokenButton.isVisible = false
        binding.bearerTokenButton.setOnClickListener {
            val token = OAuthTokenUtil.getToken(requireContext())
            // The `!!` throws if the clipboard service is unavailable.
            val clipboard = requireContext().getSystemService<ClipboardManager>()!!
            // When no token is stored, `token?.accessToken` is null and the clip is built with
            // null text.
            val clipData = ClipData.newPlainText("bearer token", token?.accessToken)
            clipboard.setPrimaryClip(clipData)
        }
    }

    private fun setupToastButtons() = with(binding) {
        successBtn.setOnClickListener {
            binding.infoToast.bindToast(
                ToastMessage.SuccessToast(
                    text = "Success Message!",
                    icon = R.drawable.ic_alert
                )
            )
        }

        warningButton.setOnClickListener {
            binding.infoToast.bindToast(
                ToastMessage.WarningToast(
                    text = "Warning long long long long Message!",
                    icon = R.drawable.ic_alert
                )
            )
        }

        errorButton.setOnClickListener {
            binding.infoToast.bindToast(
                ToastMessage.ErrorToast(
                    text = "Error Message! No Icon"
                )
            )
        }

        resetButton.setOnClickListener {
            // Passing null instead of a message is how the reset button clears the toast view.
            binding.infoToast.bindToast(null)
        }
    }

    private fun setupTextInputs() = with(binding) {
        textInputLarge.setTextInputHint("Large Text Input")
        textInputSmall.setTextInputHint("Small Text Input")

        inputError.setOnClickListener {
            textInputLarge.setTextInputError("This is an error message for the input field")
            textInputSmall.setTextInputError("Oh no!")
        }

        resetInputError.setOnClickListener {
            // Null errors undo what the inputError button set on both inputs.
            textInputLarge.setTextInputError(null)
            textInputSmall.setTextInputError(null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBuildInfo() {
        // The values are taken from the generated BuildConfig
        val buildInfoText = """
            APPLICATION_ID = ${BuildConfig.APPLICATION_ID}
            VERSION_NAME = ${BuildConfig.VERSION_NAME}
            VERSION_CODE = ${BuildConfig.VERSION_CODE}
        """.trimIndent()
        // `trimIndent` strips the shared leading indentation, so the three lines start at the left
        // edge.
        binding.versionInfo.text = buildInfoText
    }

    companion object {
        /**
         * This is a companion field, so the count is not saved with any fragment instance and
         * lives only as long as the process.
         */
        private var tapCount = 0

        // Counts a tap and returns true on every fifth one, resetting the count
        fun advance(): Boolean {
            tapCount++
            if (tapCount >= 5) {
                tapCount = 0
                return true
            }
            return false
        }
    }
}
