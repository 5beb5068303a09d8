/*
 * Shows a loading screen while AccountDeeplinkViewModel performs the deep-link login, and turns
 * any error in its state into an alert. Navigation after a successful login happens in the view
 * model, not here.
 */
package com.dorritro.cashless.visitor.account.ui.deeplink

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import app.ui.binding.LoadingScreenBinding
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

internal class AccountDeepLinkFragment :
    Fragment(R.layout.fragment_account_deeplink) {

    private val binding by viewBinding(LoadingScreenBinding::bind)

    private val viewModel by viewModel<AccountDeeplinkViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        render(viewModel) {
            errorAlert(it.error)
        }
    }
}
