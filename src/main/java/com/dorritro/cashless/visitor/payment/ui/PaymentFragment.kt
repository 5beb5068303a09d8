/*
 * Hosts the card payment screen. The fragment renders PaymentViewModel state into card inputs, a
 * pay button, a loading layout, an error panel and a web view, and it sends user actions back to
 * the view model. When the state carries a payment link, the page loads in the web view, and its
 * client watches navigations for a confirmed or failed path to report the outcome. The view model
 * is built from the navigation args, so the args must be present the first time it is read.
 */
package com.dorritro.cashless.visitor.payment.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.card.bindCardDetailsInputs
import app.card.showValidationErrors
import com.dorritro.app.sdk.base.render
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.PaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.PaymentFragmentArgs
import app.ui.setLayoutVisibility
import app.home.state.ToolbarAction
import app.home.state.setup
import app.ui.hideKeyboard
import viewbinding.viewBinding

internal class PaymentFragment : Fragment(R.layout.fragment_payment) {
    private val binding by viewBinding(PaymentBinding::bind)
    private val navArgs by navArgs<PaymentFragmentArgs>()

    /**
     * The args become Koin parameters the first time viewModel is read, and onViewCreated is the
     * first place that reads it.
     */
    private val viewModel: PaymentViewModel by viewModel {
        parametersOf(navArgs.args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs for each emitted state, and each pass sets every view below from that state alone.
        render(viewModel) {
            with(binding) {
                creditCardDetailsInput.root.isVisible = it.cardDetails != null
                creditCardDetailsInput.showValidationErrors(it.cardDetails)
                // The button follows hasCardDetails rather than cardDetails, so the inputs can be
                // visible while paying stays disabled.
                payButton.isEnabled = it.hasCardDetails

                loading.setLayoutVisibility(it.isLoading)

                loadWebPage(it.paymentLink)
                renderErrorMessage(it.errorMessage)
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            paymentToolbar.setup("Credit or Debit Card",
                ToolbarAction(R.drawable.ic_back_arrow) { viewModel.onNavigateBack() }
            )

            creditCardDetailsInput.bindCardDetailsInputs(viewModel::updateInput)

            payButton.setOnClickListener {
                it.hideKeyboard()
                viewModel.payNow()
            }

            // Both error panel buttons call the same onContinue action.
            paymentError.tryAgainButton.setOnClickListener {
                viewModel.onContinue()
            }
            paymentError.closeButton.setOnClickListener {
                viewModel.onContinue()
            }
        }
    }

    private fun renderErrorMessage(errorMessage: String?) {
        with(binding.paymentError) {
            // The panel shows for any non-null message, but the text view hides for an empty one,
            // so "" shows the panel with no message line.
            root.isVisible = errorMessage != null
            message.isVisible = !errorMessage.isNullOrEmpty()
            message.text = errorMessage
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(url: String?) {
        with(binding.paymentWebView) {
            isVisible = url != null
            // A link this web view already loads is not loaded again when another state renders.
            if (url == null || url == tag) return
            // Keeping the link in the tag is what makes the check above skip it on later renders.
            // A different link replaces the tag and loads.
            tag = url
            settings.javaScriptEnabled = true
            // A new client is attached for each new link and holds this web view and this
            // fragment.
            webViewClient = PaymentWebViewClient(this, this@PaymentFragment)
            loadUrl(url)
        }
    }

    // Detects the payment outcome from the redirect path of the payment page
    private class PaymentWebViewClient(private val webView: WebView, private val fragment: PaymentFragment) : WebViewClient() {
        /**
         * Confirmed is checked before failed, so a path that contains both counts as a success.
         * Any other link gets the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
            when {
                // For example, a path such as /pay/confirmed/1 matches here. The load is stopped,
                // and returning true tells the web view not to follow the link.
                webResourceRequest?.url?.path?.contains("/confirmed/") == true -> {
                    webView.stopLoading()
                    fragment.viewModel.paymentSuccess()
                    return true
                }
                // A failed path is handled the same way, but it is reported through dismissError.
                webResourceRequest?.url?.path?.contains("/failed/") == true -> {
                    webView.stopLoading()
                    fragment.viewModel.dismissError()
                    return true
                }
                else -> return super.shouldOverrideUrlLoading(view, webResourceRequest)
            }
        }
    }
}
