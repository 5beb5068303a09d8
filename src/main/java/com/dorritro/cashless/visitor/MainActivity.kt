/*
 * Single activity that hosts the navigation graph and bottom bar, opens the account screen for
 * email OTP deep links, and carries out the navigation events collected from the injected
 * Navigator. In onCreate the date settings and content view are set before the graph, and the
 * graph is set before events are collected. Until the graph exists, handleDeepLink does nothing,
 * so on first launch the OTP arguments reach the start destination through setGraph instead.
 */
package com.dorritro.cashless.visitor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorritro.cashless.visitor.ras2023.R
import app.common.DateUtils
import app.common.PermissionActivity
import app.ui.binding.ActivityMainBinding
import navigation.NavigateToRoute
import navigation.NavigationEvent
import navigation.Navigator
import navigation.OpenExternal
import navigation.PopBackStack
import navigation.SetResult
import org.koin.android.ext.android.inject
import java.util.Locale
import java.util.TimeZone

class MainActivity : PermissionActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    private val navigator: Navigator by inject()
    private val navController: NavController by lazy { supportFragmentManager.findFragmentById(R.id.nav_host).let { it as NavHostFragment }.navController }
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private fun extractOtpArgs(intent: Intent?): Bundle? {
        val uri = intent?.data

        return uri?.takeIf { it.scheme == "dorritro" && it.host == "email.otp" }?.let {
            val code = it.getQueryParameter("code")
            val username = it.getQueryParameter("username")

            bundleOf("code" to code, "email" to username)
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        // Nothing to navigate from until the graph has been set
        navController.currentBackStackEntry ?: return

        extractOtpArgs(intent)?.let { args ->
            navController.navigate(R.id.accountDeepLinkFragment, args)
        }
    }

    private fun setupNavigation() {
        navController.setGraph(R.navigation.nav_graph, extractOtpArgs(intent))

        with(binding) {
            bottomNav.setupWithNavController(navController)

             // The bottom bar shows only on the home and favorites destinations; every other
             // destination hides it.
             navController.addOnDestinationChangedListener { _, destination, _ ->
                bottomNav.visibility = if (destination.id in arrayOf(R.id.homeFragment, R.id.favoritesFragment)) View.VISIBLE else View.GONE

                logScreenView(destination)
            }
        }
    }

    private fun logScreenView(destination: NavDestination) {
        // The label is used as both screen name and class and may be null.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to destination.label,
            FirebaseAnalytics.Param.SCREEN_CLASS to destination.label
        ))
    }

    private fun observeNavigation() {
        with(lifecycleScope) {
            // Collection pauses while the activity is below STARTED, so navigation is never
            // attempted while it is stopped.
            launchWhenStarted {
                navigator.events.collect { event ->
                    when (event) {
                        is NavigationEvent -> {
                            navController.navigateTo(event.directions)
                        }

                        PopBackStack -> {
                            navController.popBackStack()
                        }

                        is NavigateToRoute -> {
                            navController.navigate(event.route, event.args)
                        }

                        is SetResult -> {
                            // The result is stored on the entry below before popping, because
                            // after the pop that entry becomes the current one and
                            // previousBackStackEntry points elsewhere.
                            navController.previousBackStackEntry?.savedStateHandle?.set("data", event.value)
                            navController.popBackStack()
                        }

                        is OpenExternal -> {
                            try {
                                startActivity(event.intent)
                            } catch (e: ActivityNotFoundException) {
                                // Without this catch, an intent that no installed app can handle
                                // would crash the activity.
                                Toast.makeText(this@MainActivity, "Matching application is not installed.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Ignore the system font scale
        val config = Configuration(newBase?.resources?.configuration)
        // A scale of 1.0 keeps text at its designed size whatever the system font setting.
        config.fontScale = 1.0f
        // The override must be applied before the base context is attached, because
        // ContextThemeWrapper throws once its resources have been created.
        applyOverrideConfiguration(config)

        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setContentView(binding.root)

        // Client and server dates are both formatted in English and Sydney time, so no conversion
        // happens between them.
        DateUtils.clientLocale = Locale.ENGLISH
        DateUtils.serverLocale = Locale.ENGLISH
        DateUtils.clientTimeZone = TimeZone.getTimeZone("Australia/Sydney")
        DateUtils.serverTimeZone = TimeZone.getTimeZone("Australia/Sydney")

        // Only on a fresh start; after recreation the restored back stack already reflects the
        // earlier intent.
        if (savedInstanceState == null) {
            onNewIntent(intent)
        }

        setupNavigation()
        observeNavigation()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    fun NavController.navigateTo(destination: NavDirections) {
        // Directions not defined on the current destination are dropped, which avoids the
        // exception navigate throws, for example when a double tap fires the same action twice.
        if (currentDestination?.getAction(destination.actionId) != null) {
            navigate(destination)
        }
    }
}
