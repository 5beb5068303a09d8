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
import cardinput.bindCardDetailsInputs
import cardinput.showValidationErrors
import com.dorritro.app.sdk.base.render
import com.dorritro.cashless.visitor.ras2023.R
import databinding.FragmentPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.PaymentFragmentArgs
import progress.setLayoutVisibility
import app.home.state.ToolbarAction
import toolbar.setup
import util.hideKeyboard
import viewbinding.viewBinding

internal class PaymentFragment : Fragment(R.layout.fragment_payment) {
    private val binding by viewBinding(FragmentPaymentBinding::bind)
    private val navArgs by navArgs<PaymentFragmentArgs>()

    private val viewModel: PaymentViewModel by viewModel {
        parametersOf(navArgs.args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        render(viewModel) {
            with(binding) {
                creditCardDetailsInput.root.isVisible = it.cardDetails != null
                creditCardDetailsInput.showValidationErrors(it.cardDetails)
                payButton.isEnabled = it.hasCardDetails

                loading.setLayoutVisibility(it.isLoading)

                loadWebPage(it.paymentLink)
                renderErrorMessage(it.errorMessage)
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            // 2131165355 is the drawable resource id of the toolbar action icon
            paymentToolbar.setup("Credit or Debit Card",
                ToolbarAction(2131165355) { viewModel.onBack() }
            )

            creditCardDetailsInput.bindCardDetailsInputs(viewModel::onCardInputChange)

            payButton.setOnClickListener {
                it.hideKeyboard()
                viewModel.onPayClicked()
            }

            paymentError.tryAgainButton.setOnClickListener {
                viewModel.onCancel()
            }
            paymentError.closeButton.setOnClickListener {
                viewModel.onCancel()
            }
        }
    }

    private fun renderErrorMessage(errorMessage: String?) {
        with(binding.paymentError) {
            root.isVisible = errorMessage != null
            paymentErrorMessage.isVisible = !errorMessage.isNullOrEmpty()
            paymentErrorMessage.text = errorMessage
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(url: String?) {
        with(binding.paymentWebView) {
            isVisible = url != null
            url ?: return
            settings.javaScriptEnabled = true
            webViewClient = PaymentWebViewClient(this, this@PaymentFragment)
            loadUrl(url)
        }
    }

    // Detects the payment outcome from the redirect path of the payment page
    private class PaymentWebViewClient(private val webView: WebView, private val fragment: PaymentFragment) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
            when {
                webResourceRequest?.url?.path?.contains("/confirmed/") == true -> {
                    webView.stopLoading()
                    fragment.viewModel.onPaymentConfirmed()
                    return true
                }
                webResourceRequest?.url?.path?.contains("/failed/") == true -> {
                    webView.stopLoading()
                    fragment.viewModel.onPaymentFailed()
                    return true
                }
                else -> return super.shouldOverrideUrlLoading(view, webResourceRequest)
            }
        }
    }
}
