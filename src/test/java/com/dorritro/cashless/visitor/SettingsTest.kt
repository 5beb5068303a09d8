/*
 * Checks the settings and account screens, which are reached through the drawer with openSettings
 * or openAccount after backend.users is seeded. The tests cover permission switches that are
 * re-read when settings resumes, and editing and saving the account details. They also cover the
 * e-mail screen, deleting the account, logging out and the dev menu. Failures come from paths
 * added to backend.unavailable after a screen is open, so only the later call fails. Results are
 * checked on screen, in backend.users and in SdkPreferences.
 */
package com.dorritro.cashless.visitor

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.common.SdkPreferences
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import com.dorritro.cashless.visitor.ras2023.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    private val destination get() = navController.currentDestination?.id
    private val email = "visitor@example.org"
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSettings() {
        signIn(email)
        // Replaces the user record after signing in and before launch, so the screens show these
        // values.
        backend.users[email] = JsonObject().apply {
            addProperty("Email", email); addProperty("Name", "Alex Visitor"); addProperty("BirthYear", "1990")
            addProperty("PhonePrefix", "+61"); addProperty("Phone", "412345678"); addProperty("AddressLine1", "George Street, 200")
            addProperty("City", "Sydney"); addProperty("State", "New South Wales"); addProperty("PostCode", "2000"); addProperty("Country", "AU")
        }
        launch()
        click(R.id.toolbar_start_button)
        finishAnimations()
        click(R.id.profile_button)
        assertEquals(R.id.settingsFragment, destination)
    }

    /**
     * Each permission row holds a switch with the same inner id, so the lookup starts from the
     * row.
     */
    private fun switch(row: Int) = activity.findViewById<View>(row).findViewById<CompoundButton>(R.id.account_switch)

    @Test
    fun `settings show the account and the permission states, re-read on resume, and a toggle opens the app's settings`() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openSettings()
        assertTrue(visibleTexts().containsAll(listOf("Alex Visitor", email)))
        assertTrue(switch(R.id.widget_allow_location).isChecked)
        assertTrue(switch(R.id.widget_allow_notifications).isChecked)

        // The click does not change the permission. It opens the system page for this app's
        // details, addressed by its package.
        switch(R.id.widget_allow_location).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)

        // With fine location still granted, denying coarse alone unchecks the location switch once
        // settings resumes.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        leaveAndReturn()
        assertFalse(switch(R.id.widget_allow_location).isChecked)
        assertFalse(switch(R.id.widget_allow_notifications).isChecked)

        click(R.id.account_widget)
        assertEquals(R.id.accountFragment, destination)
    }

    /** Leaves settings for another screen and comes back, resuming it. */
    private fun leaveAndReturn() {
        // Navigates with the action id and back again, so settings goes through a pause and a
        // resume.
        navController.navigate(R.id.to_accountFragment)
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    private fun openAccount() {
        openSettings()
        click(R.id.account_widget)
        assertEquals(R.id.accountFragment, destination)
    }

    private val save get() = activity.findViewById<View>(R.id.account_save_changes)

    @Test
    fun `account details show the backend's data, and save appears for a valid change and stores it`() {
        openAccount()
        assertEquals("Alex Visitor", input(R.id.name_input).text.toString())
        assertEquals("George Street, 200", input(R.id.address_line_1_input).text.toString())
        assertEquals(email, activity.findViewById<View>(R.id.widget_email_account).findViewById<TextView>(R.id.account_title).text.toString())
        assertFalse(save.isShown)

        // An empty name or a 2-character address keeps save hidden. Only when both are valid does
        // it appear.
        type(R.id.name_input, "")
        assertFalse(save.isShown)
        type(R.id.name_input, "Alex Q Visitor")
        type(R.id.address_line_1_input, "ab")
        assertFalse(save.isShown)
        type(R.id.address_line_1_input, "Pitt Street, 1")
        assertTrue(save.isShown)

        click(R.id.account_save_changes)
        val stored = backend.users.getValue(email)
        assertEquals("Alex Q Visitor", stored["Name"].asString)
        assertEquals("Pitt Street, 1", stored["AddressLine1"].asString)
        // After saving, the values match what is stored, so save is hidden again.
        assertFalse(save.isShown)
    }

    @Test
    fun `a character typed inside a detail keeps the cursor after it`() {
        openAccount()
        val name = input(R.id.name_input)
        name.setSelection(4)
        // Inserting " Q" at 4 adds 2 characters, so the cursor must end at 6 after any change the
        // field makes to its text.
        name.text!!.insert(4, " Q")
        settle()
        assertEquals("Alex Q Visitor", name.text.toString())
        assertEquals(6, name.selectionStart)
    }

    @Test
    fun `account details that can't be loaded show the error`() {
        openSettings()
        // Set after settings opened, so only the account details fail to load.
        backend.unavailable += "user/personal-data"
        click(R.id.account_widget)
        assertTrue(dialogTexts().contains("Unavailable"))
    }

    @Test
    fun `the e-mail row leads to the e-mail screen, whose support link mails the configuration's address`() {
        openAccount()
        click(R.id.widget_email_account)
        assertEquals(R.id.emailFragment, destination)

        // Taps the link by its text inside the description.
        clickLink(R.id.email_description, "contact support.")
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:help@example.org", mail.dataString)
    }

    @Test
    fun `deleting the account removes it in the backend, logs out and returns to the start`() {
        openAccount()
        click(R.id.toolbar_end_button)
        assertEquals(R.id.deleteAccountFragment, destination)
        val prefs = SdkPreferences.getPreferences(activity)

        click(R.id.delete_account_button)
        settleUntil { destination == R.id.splashFragment }

        // The account is gone from backend, onboarding_displayed is cleared and no token can be
        // read.
        assertFalse(backend.users.containsKey(email))
        assertFalse(prefs.contains("onboarding_displayed"))
        assertTrue(runCatching { OAuthTokenUtil.getToken(activity) }.isFailure)
    }

    @Test
    fun `logging out clears the local data even when no token is stored`() {
        // Runs with no sign-in, so no token exists. The use case is taken from Koin and awaited
        // with runBlocking.
        launch()
        val prefs = SdkPreferences.getPreferences(activity)
        prefs.edit().putBoolean("onboarding_displayed", true).apply()

        kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<com.dorritro.cashless.visitor.account.data.LogOutUseCase>().logout() }

        assertFalse(prefs.contains("onboarding_displayed"))
    }

    @Test
    fun `a refused deletion shows the error and keeps the account`() {
        openAccount()
        click(R.id.toolbar_end_button)
        // Set once the delete screen is open, so only the deletion call fails. The account then
        // stays in backend.
        backend.unavailable += "user"

        click(R.id.delete_account_button)

        assertTrue(dialogTexts().contains("Unavailable"))
        assertEquals(R.id.deleteAccountFragment, destination)
        assertTrue(backend.users.containsKey(email))
    }

    @Test
    fun `the dev menu shows the build and its toasts and input errors`() {
        signIn(email)
        launch()
        click(R.id.toolbar_start_button)
        finishAnimations()
        // Five taps in a row on the drawer graphic open the dev menu.
        repeat(5) { click(R.id.menu_graphic) }
        assertEquals(R.id.devMenuFragment, destination)
        assertTrue(visibleTexts().any { it.startsWith("APPLICATION_ID = com.dorritro.cashless.visitor") })

        click(R.id.success_btn)
        assertTrue(visibleTexts().contains("Success Message!"))
        click(R.id.error_button)
        assertTrue(visibleTexts().contains("Error Message! No Icon"))
        // Reset takes the error toast off the screen.
        click(R.id.reset_button)
        assertFalse(visibleTexts().contains("Error Message! No Icon"))
        click(R.id.input_error)
        assertTrue(visibleTexts().contains("Oh no!"))
    }
}
