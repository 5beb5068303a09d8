/*
 * Shows a web page whose URL and optional title come in as navigation arguments, with JavaScript
 * enabled. The toolbar and its back action appear only when a title is passed.
 */
package com.dorritro.cashless.visitor.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.binding.WebViewBinding
import com.dorritro.cashless.visitor.ras2023.R
import navargs.WebViewArgs
import app.home.state.ToolbarAction
import app.home.state.setup
import viewbinding.viewBinding

class WebViewFragment : Fragment(R.layout.fragment_web_view) {

    private val binding by viewBinding(WebViewBinding::bind)

    private val args by navArgs<WebViewArgs>()

    /**
     * Wraps URLs ending in ".pdf" as the url parameter of an embedded online viewer page. The
     * check is case-sensitive and looks only at the very end, so "b.PDF" or "b.pdf?v=1" are loaded
     * unchanged.
     */
    private fun String.toViewerUrl(): String {
        return if(endsWith(".pdf"))"https://drive.google.com/viewerng/viewer?embedded=true&url=$this" else this
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // With no title, the toolbar is hidden and no back action is set up.
            toolbar.root.isVisible = args.title != null

            args.title?.let {
                toolbar.setup(
                    title = it,
                    startAction = ToolbarAction(
                        R.drawable.ic_back_arrow
                    ) { requireActivity().onBackPressedDispatcher.onBackPressed() }
                )
            }

            // Enable JS
            webView.settings.javaScriptEnabled = true
            // Load target url
            webView.loadUrl(args.url.toViewerUrl())
        }
    }
}
