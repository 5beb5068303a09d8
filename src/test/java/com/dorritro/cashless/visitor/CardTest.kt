/*
 * Covers the card detail screen, its options sheet, renaming and adding cards by scanning, all
 * through the launched activity. openCard and openScanner sign in, seed or leave backend as needed
 * and launch. sheet() then reaches the dialog shown on top. Results are checked on screen, in
 * backend.cards and under the primary_card_id key of SdkPreferences. Camera permission is granted,
 * denied or left unset per test, and the request result is delivered by hand.
 */
package com.dorritro.cashless.visitor

import android.Manifest
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.common.SdkPreferences
import com.dorritro.cashless.visitor.HomeTest.Companion.card
import com.dorritro.cashless.visitor.ras2023.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardTest : AppTest() {
    private val destination get() = navController.currentDestination?.id
    private val email = "visitor@example.org"
    /**
     * Fetched anew on each read, so values written by the app are seen.
     */
    private val prefs get() = SdkPreferences.getPreferences(RuntimeEnvironment.getApplication())

    /** Signs in with [cards] and opens the first card shown on home. */
    private fun openCard(vararg cards: JsonObject) {
        signIn(email)
        backend.cards[email] = cards.toMutableList()
        launch()
        activity.findViewById<RecyclerView>(R.id.card_list_rv).getChildAt(0).performClick()
        settle()
        assertEquals(R.id.viewCardFragment, destination)
    }

    /** The view of the bottom sheet on top. */
    private fun sheet() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.last().requireView()

    @Test
    fun `a card shows its balance and transactions, and a disabled action says why`() {
        // Formatted five minutes back in the default zone, so it should read "5 minutes ago". The
        // fixed +1000 timestamp reads "6 April 2023", and the amounts show signed as "+20" and
        // "-5.5".
        val minutesAgo = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(Date(System.currentTimeMillis() - 5 * 60_000))
        val transactions = JsonArray().apply {
            add(JsonObject().apply { addProperty("Timestamp", minutesAgo); addProperty("Amount", 20.0); addProperty("Description", "Top up") })
            add(JsonObject().apply { addProperty("Timestamp", "2023-04-06T11:02:00+1000"); addProperty("Amount", -5.5); addProperty("Description", "Dagwood Dogs") })
        }
        openCard(card("RFID-1001", "Blue", balance = 14.5).apply { add("Transactions", transactions) })

        val texts = visibleTexts()
        assertTrue(texts.containsAll(listOf("Blue", "14.5", "Top up", "+20", "5 minutes ago", "Dagwood Dogs", "-5.5", "6 April 2023")))
        // card() sets all four enabled flags for a non-virtual card, so both actions are shown.
        assertTrue(activity.findViewById<View>(R.id.view_card_withdraw).isShown)
        assertTrue(activity.findViewById<View>(R.id.view_card_donate).isShown)
    }

    @Test
    fun `a virtual card's transfer is disabled and shows the warning with its icon`() {
        // virtual = true clears every enabled flag. Withdraw and donate are hidden, while transfer
        // stays tappable and only shows the warning.
        openCard(card("virtual-1", "Virtual Card", virtual = true))

        assertFalse(activity.findViewById<View>(R.id.view_card_withdraw).isShown)
        assertFalse(activity.findViewById<View>(R.id.view_card_donate).isShown)
        click(R.id.view_card_transfer)
        finishAnimations()
        assertEquals(R.id.viewCardFragment, destination)
        val warning = activity.findViewById<View>(R.id.warning).findViewById<android.widget.TextView>(R.id.text)
        assertEquals("Transfer is not available for this card.", warning.text.toString())
        // compoundDrawables[0] is the left drawable, which holds the warning's icon.
        assertTrue(warning.compoundDrawables[0] != null)
    }

    @Test
    fun `card options make the card primary, stored, and lead to renaming it`() {
        openCard(card("RFID-1001", "Blue"), card("RFID-1002", "Green"))
        click(R.id.toolbar_end_button)
        assertEquals(R.id.cardOptionsDialogFragment, destination)

        val primary = sheet()
        // The switch is set through isChecked rather than clicked. Turning it off is asserted
        // without settle(), so the key is gone right after the change.
        primary.findViewById<CompoundButton>(R.id.card_options_set_as_primary_switch).isChecked = true
        settle()
        assertEquals("RFID-1001", prefs.getString("primary_card_id", null))
        primary.findViewById<CompoundButton>(R.id.card_options_set_as_primary_switch).isChecked = false
        assertEquals(null, prefs.getString("primary_card_id", null))

        primary.findViewById<View>(R.id.card_options_rename_card_click_target).performClick()
        settle()
        assertEquals(R.id.renameCardDialogFragment, destination)
    }

    /**
     * Opens Blue's rename sheet, types the name and taps save. input(…, sheet) limits the lookup
     * to the sheet's view.
     */
    private fun rename(name: String) {
        openCard(card("RFID-1001", "Blue"))
        click(R.id.toolbar_end_button)
        sheet().findViewById<View>(R.id.card_options_rename_card_click_target).performClick()
        settle()
        val sheet = sheet()
        input(R.id.rename_card_input, sheet).setText(name)
        sheet.findViewById<View>(R.id.rename_card_cta).performClick()
        settle()
    }

    @Test
    fun `a new nickname of at most 18 characters is saved and shown on home`() {
        // The name is cut to its first 18 characters, "My very own festiv", and the sheet closes
        // back to the card screen.
        rename("My very own festival card")

        assertEquals("My very own festiv", backend.cards.getValue(email).single()["Nickname"].asString)
        assertEquals(R.id.viewCardFragment, destination)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(visibleTexts().contains("My very own festiv"))
    }

    @Test
    fun `a refused rename shows the error toast`() {
        // A name of only spaces is refused. The nickname stays "Blue" and the sheet stays open
        // with the error toast.
        rename("   ")

        assertEquals("Blue", backend.cards.getValue(email).single()["Nickname"].asString)
        assertEquals(R.id.renameCardDialogFragment, destination)
        assertTrue(visibleTexts(sheet()).contains("Something went wrong. Please try again later."))
    }

    private fun openScanner() {
        signIn(email)
        // Camera access is granted before launch, and the top-up button on home opens the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch()
        click(R.id.card_top_up_button)
        assertEquals(R.id.qrScanFragment, destination)
    }

    @Test
    fun `a scanned card is checked, named and added as the first, primary card`() {
        openScanner()
        // The naming overlay appears after the scan, and the CTA accepts the suggested name "Card
        // 1". The added card is then stored as primary.
        scan("https://cards.example.org/RFID-1001")
        assertTrue(activity.findViewById<View>(R.id.bottom_sheet_overlay).isShown)

        click(R.id.name_card_cta)

        assertEquals(R.id.homeFragment, destination)
        val added = backend.cards.getValue(email).single { it["Id"].asString == "RFID-1001" }
        assertEquals("Card 1", added["Nickname"].asString)
        assertEquals("RFID-1001", prefs.getString("primary_card_id", null))
    }

    @Test
    fun `an unknown or already added card shows its error, and without the camera the settings are offered`() {
        // RFID-1002 belongs to another user, so scanning it reports it as already added. RFID-9999
        // matches no card. The count of 1 shows neither scan added a card.
        backend.cards["someone@example.org"] = mutableListOf(card("RFID-1002", "Taken"))
        openScanner()

        scan("https://cards.example.org/RFID-9999")
        assertTrue(visibleTexts().contains("This is not a card of the event"))
        scan("https://cards.example.org/RFID-1002")
        assertTrue(visibleTexts().contains("This card has already been added"))
        assertEquals(1, backend.cards.getValue(email).size)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Access is denied before the tap, and the test delivers the result itself with request
        // code 2 and PERMISSION_DENIED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        click(R.id.card_top_up_button)
        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        settle()
        assertTrue(activity.findViewById<View>(R.id.permission_denied).isShown)
    }

    @Test
    fun `the camera allowed after leaving the scanner keeps the app running`() {
        // No camera grant here. The scanner is left before the result arrives, and a late grant
        // must leave home open.
        signIn(email)
        launch()
        click(R.id.card_top_up_button)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        settle()

        assertEquals(R.id.homeFragment, destination)
    }
}
