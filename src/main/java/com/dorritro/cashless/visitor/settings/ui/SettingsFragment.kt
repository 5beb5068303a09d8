/*
 * Profile and settings screen: it renders the account title, subtitle and loading state from
 * SettingsViewModel, and shows two toggles for location permission and notifications. The toggles
 * change nothing themselves. Tapping either one opens the system app-details settings, and
 * onResume reads the real state again so the toggles match whatever the user changed there.
 * Tapping the account widget asks the view model to navigate.
 */
package com.dorritro.cashless.visitor.settings.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dorritro.app.sdk.base.render
import app.ui.binding.SettingsBinding
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.settings.setAccountInfo
import com.dorritro.cashless.visitor.settings.setToggleItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.state.ToolbarAction
import app.home.state.setup
import viewbinding.viewBinding
import app.ui.setLayoutVisibility

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private val binding by viewBinding(SettingsBinding::bind)

    private val viewModel by viewModel<SettingsViewModel>()

    private fun setupToolbar() {
        with(binding) {
            settingsToolbar.setup(
                title = getString(R.string.profile_and_settings),
                startAction = ToolbarAction(R.drawable.ic_back_arrow) { requireActivity().onBackPressedDispatcher.onBackPressed() },
            )

            accountWidget.root.setOnClickListener { viewModel.navigateToAccount() }
            // A tap may flip the switch on screen, but onResume resets it from the real permission
            // state on return.
            widgetAllowLocation.accountSwitch.setOnClickListener { openAppSettings() }
            widgetAllowNotifications.accountSwitch.setOnClickListener { openAppSettings() }
        }
    }

    private fun updateLocationWidget() {
        // Both fine and coarse location must be granted; with only coarse granted, the toggle
        // shows off.
        val locationAllowed =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        binding.widgetAllowLocation.setToggleItem(
            R.string.allow_location_services,
            locationAllowed,
        )
    }

    private fun updateNotificationsWidget() {
        // Reflects the app-level notification setting, not any single channel.
        val notificationAllowed = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        binding.widgetAllowNotifications.setToggleItem(
            R.string.allow_notifications,
            notificationAllowed,
        )
    }

    private fun openAppSettings() =
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireActivity().packageName),
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // Assigning flags replaces any flags set earlier on this intent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            },
        )

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated and again on every return from system settings, so the toggles
        // stay current.
        updateLocationWidget()
        updateNotificationsWidget()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // View model rendering
        render(viewModel) { state ->
            binding.apply {
                // A null or empty subtitle hides its row, through setAccountInfo.
                accountWidget.setAccountInfo(state.title, state.subtitle)
                loading.setLayoutVisibility(state.loading)
            }
        }
    }
}
