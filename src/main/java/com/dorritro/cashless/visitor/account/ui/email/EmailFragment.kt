/*
 * Shows a screen about the email address, with a toolbar whose back icon hands off to the
 * activity's back dispatcher and a description whose "contact support." phrase is made clickable
 * to ask the view model to navigate to support. All wiring runs in onViewCreated, once the layout
 * the binding reads from has been inflated.
 */
package com.dorritro.cashless.visitor.account.ui.email

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.EmailDescriptionBinding
import com.dorritro.cashless.visitor.ras2023.R
import viewbinding.viewBinding
import email.EmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.state.ToolbarAction
import app.home.state.setup
import app.ui.makeSubstringClickable

class EmailFragment : Fragment(R.layout.fragment_email) {

    private val binding by viewBinding(EmailDescriptionBinding::bind)
    private val viewModel by viewModel<EmailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Back goes through the activity's back dispatcher rather than finishing the activity, so
        // any registered back callbacks still get the event.
        binding.toolbar.setup(
            getString(R.string.email_address),
            ToolbarAction(
                R.drawable.ic_back24,
                onClick = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            )
        )

        binding.description.makeSubstringClickable(
            subString = "contact support."
        ) {
            viewModel.navigateToSupport()
        }
    }

    companion object
}
