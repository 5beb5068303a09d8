/*
 * Shows a loading indicator while AppInitViewModel picks the startup destination, and blocks the
 * app with an update dialog when the state it renders has forceUpdateEnabled set. onViewCreated
 * starts the view model's init before handing render a block that receives each state. When the
 * flag is true, showUpdateDialog builds a dialog that cannot be cancelled, and its Update button
 * calls openStore to open this app's own store listing.
 */
package com.dorritro.cashless.visitor.splash.ui

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.splash.AppInitFragmentArgs
import app.ui.binding.LoadingScreenBinding
import app.ui.setLayoutVisibility
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorritro.app.sdk.base.render
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class AppInitFragment : Fragment(R.layout.fragment_app_init) {
    private val binding by viewBinding(LoadingScreenBinding::bind)
    /**
     * The nav arguments become a constructor parameter of the view model; both delegates are lazy,
     * so navArgs being declared below still works because viewModel is first read in
     * onViewCreated.
     */
    private val viewModel: AppInitViewModel by viewModel { parametersOf(navArgs) }
    private val navArgs: AppInitFragmentArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init()
        binding.loading.setLayoutVisibility(true)
        render(viewModel) {
            // Only the force-update flag is handled here; every other startup outcome is a
            // navigation sent through the view model's navigator.
            if (!it.forceUpdateEnabled) return@render
            showUpdateDialog()
        }
    }

    private fun showUpdateDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Update Required")
            .setMessage("A new version of the app is available. Please update to continue using the app.")
            .setCancelable(false)
            .setPositiveButton("Update", null)
            .create()

        // Handle the click directly so the dialog is not dismissed.
        dialog.setOnShowListener {
            // The positive button exists only after the dialog is shown, so it is fetched here;
            // because the click is replaced, returning from the store still finds the dialog
            // blocking the app.
            val updateButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            updateButton.setOnClickListener {
                openStore()
            }
        }

        dialog.show()
    }

    private fun openStore() {
        val appPackageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
}
