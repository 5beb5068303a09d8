/*
 * Drives a card's transfer, donation and withdrawal screens through the launched activity,
 * checking both the texts on screen and the balances held in backend. Each test puts one signed-in
 * user's cards into backend.cards, opens the first card from home with openAction and taps one
 * action. It then works that action's form, and balance reads each result back from backend. The
 * cards must be in backend before launch() so that home lists them. Withdrawal tests also read and
 * seed backend.withdrawals, keyed by card id.
 */
package com.dorritro.cashless.visitor

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.dorritro.cashless.visitor.HomeTest.Companion.card
import com.dorritro.cashless.visitor.ras2023.R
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
import java.util.TimeZone

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardBalanceTest : AppTest() {
    /**
     * A getter, so each read gives the destination after the latest click rather than the one at
     * construction.
     */
    private val destination get() = navController.currentDestination?.id
    private val email = "visitor@example.org"

    /**
     * Searches every user's cards first and falls back to backend.issuedCards. getValue throws
     * when the id is in neither, so asking for an unknown id fails the test instead of giving 0.
     */
    private fun balance(id: String) = (backend.cards.values.flatten().find { it["Id"].asString == id } ?: backend.issuedCards.getValue(id))["Balance"].asDouble

    /** Signs in with [cards], opens the first and taps its [action]. */
    private fun openAction(action: Int, vararg cards: JsonObject) {
        signIn(email)
        // Camera access is granted before launch, so choosing "Scan a different card" in the
        // transfer test can reach the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Replaces the user's whole card list in argument order, and the row tapped next is
        // expected to be the first argument.
        backend.cards[email] = cards.toMutableList()
        launch()
        // getChildAt(0) is the first laid-out row of the card list, which is why settle() must
        // follow before the action is tapped.
        activity.findViewById<RecyclerView>(R.id.card_list_rv).getChildAt(0).performClick()
        settle()
        click(action)
    }

    /**
     * The donation screen reuses the inner amount_text id inside donate_amount, so the outer view
     * picks the field.
     */
    private val amount get() = activity.findViewById<View>(R.id.transfer_amount).findViewById<EditText>(R.id.amount_text)

    /** Opens the target list and taps the row that reads [text]. */
    private fun chooseTarget(text: String) {
        // single() throws unless exactly one row contains the text, so the label passed in must be
        // unique in the list. The rows read "Green (0)" while the chosen field reads "Green (0
        // Credits)".
        click(R.id.to_card_text_input_edit_text)
        finishAnimations()
        val rows = activity.findViewById<RecyclerView>(R.id.card_select_rv)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { visibleTexts(it).contains(text) }.performClick()
        finishAnimations()
    }

    @Test
    fun `a transfer to another own card moves the amount and names both cards`() {
        // Blue holds 10 and Green 0. Typing 25 exceeds Blue's 10, so the button stays disabled
        // even after a target is chosen.
        openAction(R.id.view_card_transfer, card("RFID-1001", "Blue", balance = 10.0), card("RFID-1002", "Green", balance = 0.0))
        assertEquals(R.id.transferFragment, destination)
        assertEquals("Blue (10 Credits)", activity.findViewById<TextView>(R.id.from_card_text_input_edit_text).text.toString())

        amount.setText("25")
        settle()
        chooseTarget("Green (0)")
        assertEquals("Green (0 Credits)", activity.findViewById<TextView>(R.id.to_card_text_input_edit_text).text.toString())
        assertFalse(activity.findViewById<View>(R.id.transfer_button).isEnabled)

        // With 4, Blue drops to 10 - 4 = 6 and Green rises to 0 + 4 = 4. The message names both
        // nicknames.
        amount.setText("4")
        settle()
        click(R.id.transfer_button)

        assertTrue(visibleTexts().containsAll(listOf("4 credits transferred", "4 credits moved from Blue to Green.")))
        assertEquals(6.0, balance("RFID-1001"), 0.0)
        assertEquals(4.0, balance("RFID-1002"), 0.0)
        click(R.id.done_button)
        assertEquals(R.id.viewCardFragment, destination)
    }

    @Test
    fun `a scanned card receives a transfer past the owner check, and an unknown one is refused`() {
        // RFID-1003 belongs to another user, yet the transfer to it is allowed. RFID-9999 is held
        // by nobody, so it is refused and Blue keeps its 10.
        backend.cards["someone@example.org"] = mutableListOf(card("RFID-1003", "Theirs", balance = 1.0))
        openAction(R.id.view_card_transfer, card("RFID-1001", "Blue", balance = 10.0))
        amount.setText("3")
        settle()

        chooseTarget("Scan a different card")
        assertEquals(R.id.qrScanFragment, destination)
        scan("https://cards.example.org/RFID-9999")
        assertEquals(R.id.transferFragment, destination)
        // The field shows only the id after the last slash of the scanned link.
        assertEquals("RFID-9999", activity.findViewById<TextView>(R.id.to_card_text_input_edit_text).text.toString())
        click(R.id.transfer_button)
        assertTrue(dialogTexts().containsAll(listOf("Something went wrong", "The credits could not be moved. Please try again later.")))
        assertEquals(10.0, balance("RFID-1001"), 0.0)

        // The amount 3 typed earlier is still in the form for the second scan. Blue goes 10 → 7
        // and RFID-1003 goes 1 → 4. The message names the target by its id, since the visitor has
        // no nickname for it.
        chooseTarget("Scan a different card")
        scan("https://cards.example.org/RFID-1003")
        click(R.id.transfer_button)
        assertTrue(visibleTexts().contains("3 credits moved from Blue to RFID-1003."))
        assertEquals(7.0, balance("RFID-1001"), 0.0)
        assertEquals(4.0, balance("RFID-1003"), 0.0)
    }

    @Test
    fun `a donation gives the whole balance and empties the card`() {
        openAction(R.id.view_card_donate, card("RFID-1001", "Blue", balance = 12.5))
        assertEquals(R.id.donateFragment, destination)
        val donated = activity.findViewById<View>(R.id.donate_amount).findViewById<EditText>(R.id.amount_text)
        // A balance of 12.5 is shown rounded as "13", and the field is not focusable, so only the
        // whole balance can be given. The balance then ends at 0.0, not at 0.5.
        assertEquals("13", donated.text.toString())
        assertFalse(donated.isFocusable)

        click(R.id.donate_button)

        assertEquals(0.0, balance("RFID-1001"), 0.0)
        assertTrue(visibleTexts().containsAll(listOf("Thank you", "Your donation has been made.")))
        click(R.id.done_button)
        assertEquals(R.id.viewCardFragment, destination)
    }

    @Test
    fun `donating follows the card's flag, and a refused donation shows the error`() {
        // With DonationEnabled false the donate button is hidden and tapping it leaves the card
        // screen open.
        openAction(R.id.view_card_donate, card("RFID-1001", "Blue").apply { addProperty("DonationEnabled", false) })
        assertEquals(R.id.viewCardFragment, destination)
        assertFalse(activity.findViewById<View>(R.id.view_card_donate).isShown)

        // The flags change in backend, so the test goes back and reopens the card to have it
        // reloaded. A balance of 0 makes the donation fail.
        backend.cards.getValue(email).single().addProperty("DonationEnabled", true)
        backend.cards.getValue(email).single().addProperty("Balance", 0.0)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.findViewById<RecyclerView>(R.id.card_list_rv).getChildAt(0).performClick()
        settle()
        click(R.id.view_card_donate)
        click(R.id.donate_button)

        assertTrue(dialogTexts().contains("The credits could not be moved. Please try again later."))
        assertFalse(activity.findViewById<View>(R.id.donate_success).isShown)
    }

    /**
     * Appends one character at a time, so each keystroke fires its own text change as typing
     * would. setText would replace the whole text at once. This is how the BSB "123456" is shown
     * as "123-456".
     */
    private fun typeInto(inputId: Int, text: String) {
        val input = input(inputId)
        text.forEach { input.append(it.toString()) }
        settle()
    }

    private fun fillBankDetails(bsb: String, account: String, repeat: String) {
        typeInto(R.id.withdrawal_account_name, "Alex Visitor")
        typeInto(R.id.withdrawal_bsb, bsb)
        typeInto(R.id.withdrawal_account_number, account)
        typeInto(R.id.withdrawal_confirm_account_number, repeat)
    }

    @Test
    fun `a withdrawal with valid bank details is created and its status shown`() {
        openAction(R.id.view_card_withdraw, card("RFID-1001", "Blue", balance = 25.0))
        assertEquals(R.id.withdrawalFragment, destination)
        // A 25-credit balance is shown alongside the amount A$25.00 and the warning text from
        // Backend.
        assertTrue(visibleTexts().containsAll(listOf("25 Credits", "A$25.00", Backend.WITHDRAWAL_WARNING)))

        fillBankDetails("123456", "12345678", "12345678")
        assertEquals("123-456", input(R.id.withdrawal_bsb).text.toString())
        click(R.id.withdrawal_cta)

        assertEquals(R.id.withdrawalStatusFragment, destination)
        // The stored BSB holds only the digits, without the dash shown in the field, and the
        // card's whole balance is taken.
        val withdrawal = backend.withdrawals.getValue("RFID-1001")
        assertEquals("123456", withdrawal["BSB"].asString)
        assertEquals(0.0, balance("RFID-1001"), 0.0)
        // The app shows dates in the event's time zone (MainActivity sets it).
        val today = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("Australia/Sydney") }.format(Date())
        // "0.0 credits" is the balance left after the withdrawal.
        assertTrue(visibleTexts().containsAll(listOf("Refund of A$25.00", "0.0 credits", "pending", today)))
        assertTrue(activity.findViewById<View>(R.id.withdrawal_status_info_toast).isShown)
        click(R.id.toolbar_start_button)
        assertEquals(R.id.viewCardFragment, destination)
    }

    @Test
    fun `the bank details must hold, and a refused withdrawal shows the backend's reason`() {
        openAction(R.id.view_card_withdraw, card("RFID-1001", "Blue", balance = 25.0))
        val cta = activity.findViewById<View>(R.id.withdrawal_cta)

        // A 5-digit BSB hides the button and a sixth digit shows it. Then an extra "9" makes the
        // confirmation 123456789 against 12345678, which hides it again.
        fillBankDetails("12345", "12345678", "12345678")
        assertFalse(cta.isShown)
        typeInto(R.id.withdrawal_bsb, "6")
        assertTrue(cta.isShown)
        typeInto(R.id.withdrawal_confirm_account_number, "9")
        assertFalse(cta.isShown)
        // setText replaces the whole text here. A matching but 4-digit account number still keeps
        // the button hidden.
        input(R.id.withdrawal_confirm_account_number).setText("12345678")
        input(R.id.withdrawal_account_number).setText("1234")
        input(R.id.withdrawal_confirm_account_number).setText("1234")
        settle()
        assertFalse(cta.isShown)

        input(R.id.withdrawal_account_number).setText("12345")
        input(R.id.withdrawal_confirm_account_number).setText("12345")
        // The form still holds the 25 loaded earlier, so the refusal and its reason come from
        // backend after the balance is set to 0 there.
        backend.cards.getValue(email).single().addProperty("Balance", 0.0)
        settle()
        click(R.id.withdrawal_cta)
        assertTrue(dialogTexts().contains("The card has no balance to refund"))
        assertEquals(R.id.withdrawalFragment, destination)
    }

    @Test
    fun `a card's withdrawal under way opens its status, and a failed one lets the card withdraw again`() {
        // A withdrawal under way is seeded before opening, so tapping withdraw goes straight to
        // its status screen. 12:00 UTC is still 18 April in the event's time zone.
        backend.withdrawals["RFID-1001"] = JsonObject().apply {
            addProperty("CardId", "RFID-1001"); addProperty("Status", "APPROVED"); addProperty("WithdrawalAmount", 25.0)
            addProperty("BalanceLeft", 0.0); addProperty("CreatedOn", "2023-04-18T12:00:00+0000")
        }
        openAction(R.id.view_card_withdraw, card("RFID-1001", "Blue", balance = 0.0))

        assertEquals(R.id.withdrawalStatusFragment, destination)
        val status = activity.findViewById<TextView>(R.id.withdrawal_status_status)
        assertEquals("approved", status.text.toString())
        assertEquals(activity.getColor(R.color.success500), status.currentTextColor)
        // The info toast is hidden for an approved withdrawal, whereas the pending one in the
        // first withdrawal test shows it.
        assertFalse(activity.findViewById<View>(R.id.withdrawal_status_info_toast).isShown)
        assertTrue(visibleTexts().contains("18 April 2023"))

        // The status becomes FAILED in backend before the card is re-entered, so the next tap
        // reads it and opens the form again.
        backend.withdrawals.getValue("RFID-1001").addProperty("Status", "FAILED")
        click(R.id.toolbar_start_button)
        click(R.id.view_card_withdraw)
        assertEquals(R.id.withdrawalFragment, destination)
    }
}
