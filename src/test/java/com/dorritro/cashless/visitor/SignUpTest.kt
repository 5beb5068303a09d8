/*
 * Drives sign-up end to end through the app's screens and the backend: e-mail entry, the check
 * e-mail screen, the sign-in link, personal details, the address and the onboarding permissions.
 * Each test starts with launch, either plainly or with an ACTION_VIEW intent carrying the sign-in
 * link. It then acts through click, type and clickLink and checks the navigation destination, the
 * visible texts and what the backend recorded. Helpers such as enterEmail, reachAddress and
 * launchSignedIn bring the app to a given step. Backend failures are set up before the call, with
 * backend.stop() or by adding a path to backend.unavailable.
 */
package com.dorritro.cashless.visitor

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.auth.token.AuthToken
import app.common.SdkPreferences
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import com.dorritro.cashless.visitor.ras2023.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class SignUpTest : AppTest() {
    /**
     * Read again on each use, so it gives the destination after the latest click or settle; null
     * when the controller has no current destination.
     */
    private val destination get() = navController.currentDestination?.id

    /**
     * The code defaults to requestCode(email), evaluated each time a link is built unless a code
     * is passed, so building one link and opening it twice reuses a single code.
     */
    private fun signInLink(email: String, code: String = requestCode(email)) = "dorritro://email.otp?code=$code&username=$email"

    /**
     * Leaves the app on the e-mail screen with the address typed but not submitted; the cta_button
     * click moves on from the first screen.
     */
    private fun enterEmail(email: String) {
        launch()
        click(R.id.cta_button)
        type(R.id.email_input, email)
    }

    @Test
    fun `a valid e-mail address gets a sign-in e-mail and the check e-mail screen`() {
        // An address without a dot after the @ keeps the continue button disabled.
        enterEmail("visitor@example")
        assertEquals(R.id.emailInputFragment, destination)
        assertFalse(activity.findViewById<Button>(R.id.email_input_cta).isEnabled)

        type(R.id.email_input, "visitor@example.org")
        click(R.id.email_input_cta)

        // Only the corrected address is in the outbox, so the invalid text sent nothing.
        assertEquals(listOf("visitor@example.org"), backend.outbox.map { it.to })
        assertEquals(R.id.checkEmailFragment, destination)
        assertTrue(visibleTexts().contains("We sent a sign-in link to visitor@example.org."))
    }

    @Test
    fun `the consent text's links open the web view with their titles`() {
        // An empty address is enough here, since only the consent links are used.
        enterEmail("")
        clickLink(R.id.email_input_consent_message, "Privacy Policy")

        assertEquals(R.id.webviewFragment, destination)
        assertTrue(visibleTexts().contains("Privacy Policy"))
        // The toolbar shows the link's text as the title, and the web view loads the page for that
        // link.
        assertEquals("https://example.org/visitor/privacy", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // The toolbar's start button goes back to the e-mail screen.
        click(R.id.toolbar_start_button)
        assertEquals(R.id.emailInputFragment, destination)
    }

    @Test
    fun `the check e-mail screen opens the mail app, resends the code and reaches support`() {
        enterEmail("visitor@example.org")
        click(R.id.email_input_cta)

        click(R.id.open_email_app)
        // nextStartedActivity removes the oldest started intent from the queue, so each read gets
        // the next one in turn.
        val mailApp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, mailApp.action)
        assertTrue(mailApp.hasCategory(Intent.CATEGORY_APP_EMAIL))

        clickLink(R.id.having_trouble, "tap here for help")
        // The help link opens the bottom sheet fully expanded, with its overlay shown.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet)).state)
        assertTrue(activity.findViewById<View>(R.id.bottom_sheet_overlay).isShown)

        click(R.id.resend_button)
        // Runs the pending animations so the confirmation text is on screen before the texts are
        // read.
        finishAnimations()
        // Two messages to the address: the first send and the resend.
        assertEquals(2, backend.outbox.count { it.to == "visitor@example.org" })
        assertTrue(visibleTexts().contains("We sent the e-mail again"))

        clickLink(R.id.account_activation_help_description, "contact support")
        val support = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, support.action)
        assertEquals("mailto:help@example.org", support.dataString)
    }

    @Test
    fun `sending and resending the code fail visibly when the backend can't be reached`() {
        enterEmail("visitor@example.org")
        click(R.id.email_input_cta)
        clickLink(R.id.having_trouble, "tap here for help")

        // Stopping the backend after the first send makes only the resend fail.
        backend.stop()
        click(R.id.resend_button)
        finishAnimations()
        // The loading view is looked up inside the bottom sheet, so it is the sheet's own
        // indicator that must be hidden after the failure.
        val loading = activity.findViewById<View>(R.id.bottom_sheet).findViewById<View>(R.id.loading)
        assertEquals(View.GONE, loading.visibility)
        assertTrue(dialogTexts().contains("Try again later"))
        closeDialog()

        // Back returns to the e-mail screen, where sending is tried again against the stopped
        // backend.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        click(R.id.email_input_cta)
        // A failed send keeps the user on the e-mail screen.
        assertEquals(R.id.emailInputFragment, destination)
        assertTrue(dialogTexts().contains("Something went wrong. Try again later"))

        // Once dismissed, the error stays away while the address is edited.
        closeDialog()
        type(R.id.email_input, "visitor@example")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Presses the neutral button of the most recent dialog, which must be an AlertDialog, then
     * settles so the dismissal is processed.
     */
    private fun closeDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
    }

    @Test
    fun `the e-mail link signs in on a cold start and goes on to the personal details`() {
        // Cold start: the link comes in the launch intent rather than while the app runs.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(signInLink("visitor@example.org"))))

        assertEquals(R.id.createAccountFragment, destination)
        // A stored access token shows that the sign-in finished.
        val token = OAuthTokenUtil.getToken(activity).accessToken
        assertTrue(backend.users.containsKey("visitor@example.org"))
        assertTrue(token.isNotEmpty())
    }

    @Test
    fun `the e-mail link signs in while the app runs, and a wrong or used code is refused`() {
        launch()
        // The link is built once, so both openings carry the same code.
        val link = signInLink("visitor@example.org")
        open(link)
        assertEquals(R.id.createAccountFragment, destination)

        // The code is used up.
        open(link)
        // The second use stays on the deep link screen with an error instead of reaching the
        // personal details.
        assertEquals(R.id.accountDeepLinkFragment, destination)
        assertTrue(dialogTexts().contains("The code is not valid"))
    }

    @Test
    fun `personal details come prefilled and continue once they are valid`() {
        // The backend already knows this user's name, so the details form opens with it filled in.
        backend.users["visitor@example.org"] = JsonObject().apply {
            addProperty("Email", "visitor@example.org")
            addProperty("Name", "Alex Visitor")
        }
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(signInLink("visitor@example.org"))))
        assertEquals("Alex Visitor", input(R.id.name_input).text.toString())
        val cta = activity.findViewById<Button>(R.id.create_account_cta)

        type(R.id.year_input, "1990")
        type(R.id.phone_prefix_input, "+61")
        // With year and prefix set, this phone number keeps the button disabled and the next one
        // enables it; clearing the name disables it again.
        type(R.id.phone_input, "0412 345")
        assertFalse(cta.isEnabled)
        type(R.id.phone_input, "412345678")
        assertTrue(cta.isEnabled)
        type(R.id.name_input, "")
        assertFalse(cta.isEnabled)
        type(R.id.name_input, "Alex Visitor")

        click(R.id.create_account_cta)
        assertEquals(R.id.autoCompleteAddressFragment, destination)
        val saved = backend.users.getValue("visitor@example.org")
        // Each typed field is stored on the backend user under its own key.
        assertEquals(listOf("Alex Visitor", "1990", "+61", "412345678"), listOf("Name", "BirthYear", "PhonePrefix", "Phone").map { saved[it].asString })
    }

    /**
     * Seeds a user whose details are all filled in, so the create account button works at once and
     * leads to the address search.
     */
    private fun reachAddress() {
        backend.users["visitor@example.org"] = JsonObject().apply {
            addProperty("Email", "visitor@example.org")
            addProperty("Name", "Alex Visitor")
            addProperty("BirthYear", "1990")
            addProperty("PhonePrefix", "+61")
            addProperty("Phone", "412345678")
        }
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(signInLink("visitor@example.org"))))
        click(R.id.create_account_cta)
    }

    @Test
    fun `a chosen suggestion fills the address, which is saved before the onboarding`() {
        reachAddress()
        type(R.id.address_input, "george 200")
        finishAnimations()
        // Exactly one shown text mentions George: the single suggestion for the query.
        assertEquals(listOf("200 George Street, Sydney New South Wales 2000, Australia"), visibleTexts().filter { "George" in it })

        // Taps the first suggestion row.
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.autofill_suggestions_rv).getChildAt(0).performClick()
        settle()
        // The field gets the suggestion in another order: street, number, city, postcode, state,
        // country.
        assertEquals("George Street, 200, Sydney, 2000, New South Wales, Australia", input(R.id.address_input).text.toString())

        // Continuing opens the manual form filled in from the suggestion, rather than saving at
        // once.
        click(R.id.autocomplete_address_cta)
        assertEquals(R.id.manualAddressFragment, destination)
        assertEquals("Sydney", input(R.id.city_input).text.toString())
        click(R.id.manual_address_cta)

        assertEquals(R.id.onboardingFragment, destination)
        val saved = backend.users.getValue("visitor@example.org")
        // The country is saved as "AU", although the suggestion listed "Australia".
        assertEquals(listOf("Alex Visitor", "George Street, 200", "2000", "AU"), listOf("Name", "AddressLine1", "PostCode", "Country").map { saved[it].asString })
    }

    @Test
    fun `an address typed by hand continues only when its rules hold`() {
        reachAddress()
        type(R.id.address_input, "george 200")
        // Text the suggestions can't match stays as typed, not replaced.
        type(R.id.address_input, "george 200 x")
        assertEquals("george 200 x", input(R.id.address_input).text.toString())
        // A two-letter query and a query with no match both leave the suggestion list hidden.
        type(R.id.address_input, "zz")
        assertFalse(activity.findViewById<View>(R.id.autofill_suggestions_rv).isShown)
        type(R.id.address_input, "nowhere street")
        assertFalse(activity.findViewById<View>(R.id.autofill_suggestions_rv).isShown)

        click(R.id.autocomplete_address_cant_find)
        assertEquals(R.id.manualAddressFragment, destination)
        val cta = activity.findViewById<View>(R.id.manual_address_cta)
        type(R.id.address_line_1_input, "1 Main Road")
        type(R.id.city_input, "Hobart")
        type(R.id.state_input, "Tasmania")
        type(R.id.postcode_input, "7000")
        // An unknown country keeps the continue button hidden, although every other field is
        // filled in.
        type(R.id.country_input, "Narnia")
        finishAnimations()
        assertFalse(cta.isShown)
        // A country name in lower case with a leading space is still accepted.
        type(R.id.country_input, " new zealand")
        assertTrue(cta.isShown)
        // Shortening the first address line to "1 M" hides the button again.
        type(R.id.address_line_1_input, "1 M")
        assertFalse(cta.isShown)
    }

    /**
     * True once the onboarding has been marked as shown in the SDK preferences; false while the
     * key is absent.
     */
    private val onboardingShown get() = SdkPreferences.getPreferences(activity).getBoolean("onboarding_displayed", false)
    /**
     * The main button's text tells which onboarding page is showing.
     */
    private val pageButton get() = activity.findViewById<Button>(R.id.cta_button).text.toString()

    /**
     * Storing a token before launch makes the app start signed in and go straight to the
     * onboarding.
     */
    private fun launchSignedIn() {
        OAuthTokenUtil.storeToken(org.robolectric.RuntimeEnvironment.getApplication(), AuthToken("token", "refresh", 3600))
        launch()
        assertEquals(R.id.onboardingFragment, destination)
    }

    @Test
    fun `the onboarding asks for each permission and, both granted, is done`() {
        launchSignedIn()
        assertTrue(visibleTexts().contains("You're all set"))
        click(R.id.cta_button)
        assertEquals("Allow location", pageButton)

        click(R.id.cta_button)
        // answerPermission answers the system request that the click raised, as granted or
        // refused.
        answerPermission(Manifest.permission.ACCESS_FINE_LOCATION, granted = true)
        assertEquals("Allow notifications", pageButton)
        click(R.id.cta_button)
        answerPermission(Manifest.permission.POST_NOTIFICATIONS, granted = true)

        assertTrue(onboardingShown)
    }

    @Test
    fun `a refused permission keeps the onboarding open until it is skipped`() {
        launchSignedIn()
        click(R.id.cta_button)
        click(R.id.cta_button)
        // A refused location permission still moves on to the notifications page, but the
        // onboarding is not marked done.
        answerPermission(Manifest.permission.ACCESS_FINE_LOCATION, granted = false)
        click(R.id.cta_button)
        answerPermission(Manifest.permission.POST_NOTIFICATIONS, granted = true)
        assertFalse(onboardingShown)

        // Skipping marks the onboarding done even with a permission refused.
        click(R.id.skip_button)
        assertTrue(onboardingShown)
    }

    @Test
    fun `onboarding pages that can't be loaded show the error instead of loading on`() {
        // Only the onboarding config request fails, so the launch and sign-in still work.
        backend.unavailable += "config/onboarding"
        launchSignedIn()
        // The loading animation must stop once the error dialog appears.
        assertFalse(activity.findViewById<View>(R.id.loading_animation).isShown)
        assertTrue(dialogTexts().contains("Unavailable"))
    }
}
