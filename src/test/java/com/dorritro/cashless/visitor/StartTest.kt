/*
 * Covers what happens at app start: the route from the start destination to the splash carousel
 * and the screen views logged to analytics on the way. It also checks that a sign-in link without
 * an address starts the app as usual, and that remote config can set a minimum version.
 * publishMinimumVersion must run before launch, so the start check sees the value.
 */
package com.dorritro.cashless.visitor

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorritro.cashless.visitor.ras2023.BuildConfig
import com.dorritro.cashless.visitor.ras2023.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    /**
     * Publishes the version as a string under minimum_version_android, the value whose effect on
     * start the tests below check.
     */
    private fun publishMinimumVersion(version: Int) =
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("minimum_version_android" to version.toString()))

    @Test
    fun `a new user goes from the start destination to the pre-login carousel`() {
        launch()
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)
        // The start destination was left for good: back leaves the app.
        assertNull(navController.previousBackStackEntry)
        // The bottom navigation stays hidden before sign-in.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_nav).visibility)
        // Keeps only the screen view events and reduces each one to its screen name.
        val screens = FirebaseAnalytics.getInstance(activity).events
            .filter { it.name == FirebaseAnalytics.Event.SCREEN_VIEW }
            .map { it.params?.getString(FirebaseAnalytics.Param.SCREEN_NAME) }
        // Only the last two names are compared, so any earlier events don't matter; AppInit must
        // come just before Splash.
        assertEquals(listOf("AppInit", "Splash"), screens.takeLast(2))
    }

    @Test
    fun `a sign-in link without its e-mail starts like any other start`() {
        // Without a username the link is not taken as a sign-in, so the app starts on the splash
        // screen.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("dorritro://email.otp?code=123456")))
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)
    }

    @Test
    fun `an app below the minimum version must be updated and goes nowhere else`() {
        // One above this build's version code makes this build too old.
        publishMinimumVersion(BuildConfig.VERSION_CODE + 1)
        launch()

        // The app stays on appInit and never goes on to the splash screen.
        assertEquals(R.id.appInitFragment, navController.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(visibleTexts(dialog.window!!.decorView).containsAll(listOf("Update Required", "Update")))
        // Back and taps outside can't dismiss the dialog.
        assertFalse(shadowOf(dialog).isCancelable)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link names this app's own package.
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", store.dataString)
        // The button opens the store without closing the dialog.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun `an app at the minimum version starts normally`() {
        // A minimum equal to the build's version passes, so the check includes the minimum itself.
        publishMinimumVersion(BuildConfig.VERSION_CODE)
        launch()
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)
        // No dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
