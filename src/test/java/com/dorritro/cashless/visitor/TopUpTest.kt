/*
 * Exercises top-up from a card's screen: the credit pack sheet, the quantity and free amount with
 * the card limit, and the review and pay summary with its fee. It also covers backend failures,
 * and paying on the payment page with a saved or a new card. openPacks signs in, gives the backend
 * one card and opens that card's pack sheet, then choosePack opens the top-up screen.
 * followPaymentPage loads the page the web view was given, reads its redirect and hands the
 * redirect to the app's WebViewClient. backend.markPaid must come before that call for the payment
 * to succeed.
 */
package com.dorritro.cashless.visitor

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.cashless.visitor.HomeTest.Companion.card
import com.dorritro.cashless.visitor.ras2023.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// Review and pay lists the payment methods last: a phone's height, with text measured as drawn, shows them.
@Config(qualifiers = "h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopUpTest : AppTest() {
    private val destination get() = navController.currentDestination?.id
    /**
     * Used for sign-in and as the key into backend.cards.
     */
    private val email = "visitor@example.org"

    /**
     * The sheet's views are read from its fragment: the last fragment in the nav host's child
     * fragment manager, which is the sheet only while the sheet is open.
     */
    private fun sheet() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.last().requireView()

    /** Opens the credit packs of a card holding [balance] credits from its card screen. */
    private fun openPacks(balance: Double = 10.0) {
        signIn(email)
        // Replaces the user's cards with one card at the given balance before launch, so it is the
        // first row of the list.
        backend.cards[email] = mutableListOf(card("RFID-1001", "Blue", balance = balance))
        launch()
        // Tapping the card's row opens its card screen.
        activity.findViewById<RecyclerView>(R.id.card_list_rv).getChildAt(0).performClick()
        settle()
        click(R.id.view_card_top_up)
        assertEquals(R.id.topUpCouponsDialogFragment, destination)
    }

    /** Chooses the pack in row [index] of the sheet. */
    private fun choosePack(index: Int) {
        // Clicks the row's product widget, not the row view itself.
        sheet().findViewById<RecyclerView>(R.id.top_up_coupons_rv).getChildAt(index).findViewById<View>(R.id.widget_top_up_product).performClick()
        settle()
    }

    /**
     * The amount widget on the top-up screen; its price and amount texts are looked up inside it.
     */
    private val amount get() = activity.findViewById<View>(R.id.top_up_amount)

    @Test
    fun `the credit packs sheet lists the backend's products and opens top-up with the one chosen, charged at its price`() {
        openPacks()
        assertTrue(visibleTexts(sheet()).containsAll(listOf("10 Credits", "(A$10.00)", "50 Credits", "(A$50.00)", "Other amount")))

        choosePack(1)
        assertEquals(R.id.topUpFragment, destination)
        assertTrue(visibleTexts().containsAll(listOf("Your card has 10 credits", "50 Credits", "1", "A$50.00")))
        click(R.id.top_up_cta)
        // The 13 texts after the title are compared in order. The fee is 1.50 on 50, like 0.90 on
        // 30 and 0.21 on 7 below: 3% of the subtotal.
        assertEquals(
            listOf("Review and Pay", "Summary", "Card", "Blue", "Credits", "50", "Subtotal", "A$50.00", "Service fee", "A$1.50", "Total", "A$51.50", "Payment method"),
            visibleTexts().dropWhile { it != "Review and Pay" }.take(13),
        )
    }

    @Test
    fun `plus and minus change the packs within the limit, and confirm opens review and pay`() {
        // A saved card makes review and pay list it as a payment method.
        com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage(org.robolectric.RuntimeEnvironment.getApplication())
            .saveCard(com.dorritro.cashless.visitor.payment.data.TokenizedCard("token-1", "**** 4242"))
        openPacks(balance = 460.0)
        choosePack(0)

        click(R.id.add)
        click(R.id.add)
        click(R.id.add)
        // The card limit of 500 credits less 460 leaves room for four packs of 10.
        click(R.id.add)
        click(R.id.add)
        // Five adds from one pack would make six, but the count stops at four: 460 + 4 × 10 = 500,
        // and a fifth pack would give 510.
        assertEquals("4", activity.findViewById<android.widget.TextView>(R.id.quantity_text).text.toString())
        assertEquals("A$40.00", amount.findViewById<android.widget.TextView>(R.id.price_text).text.toString())
        click(R.id.subtract)
        // After one subtract, three packs give an amount of 30.
        assertEquals("30", amount.findViewById<EditText>(R.id.amount_text).text.toString())

        click(R.id.top_up_cta)
        assertEquals(R.id.reviewPayFragment, destination)
        val texts = visibleTexts()
        // 30 credits, a fee of 0.90 and a total of 30.90, with the saved card and the option to
        // add another.
        assertTrue(texts.containsAll(listOf("30", "Blue", "A$30.00", "A$0.90", "A$30.90", "Card **** 4242", "Add card")))
    }

    @Test
    fun `another amount is typed, and one over the limit is refused`() {
        openPacks(balance = 490.0)
        // Row 2 is "Other amount": no quantity selector, and no continue button until an amount is
        // entered.
        choosePack(2)
        val typed = amount.findViewById<EditText>(R.id.amount_text)
        assertFalse(activity.findViewById<View>(R.id.quantity_selector).isShown)
        assertFalse(activity.findViewById<View>(R.id.top_up_cta).isShown)

        typed.setText("25")
        settle()
        // With 490 on the card, 25 would pass the 500 limit, so either the button stays hidden or
        // the field no longer holds 25.
        assertFalse(activity.findViewById<View>(R.id.top_up_cta).isShown && typed.text.toString() == "25")

        // 7 fits in the 10 credits left below the limit.
        typed.setText("7")
        settle()
        assertEquals("A$7.00", amount.findViewById<android.widget.TextView>(R.id.price_text).text.toString())
        assertTrue(activity.findViewById<View>(R.id.top_up_cta).isShown)
        click(R.id.top_up_cta)
        // 7 plus a fee of 0.21 gives 7.21.
        assertTrue(visibleTexts().contains("A$7.21"))

        click(R.id.review_pay_fee_click_target)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("A small fee covers the cost of card payments."))
    }

    @Test
    fun `a refused pack list or pre-top-up shows the error, and OK goes back`() {
        // Only the product list request fails.
        backend.unavailable += "coupon-products"
        openPacks()
        assertTrue(dialogTexts().contains("Unavailable"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        settle()
        // OK on the error returns to the card screen.
        assertEquals(R.id.viewCardFragment, destination)

        backend.unavailable.clear()
        // Now only the request made when continuing from the top-up screen fails.
        backend.unavailable += "transactions/pre-top-up"
        click(R.id.view_card_top_up)
        choosePack(0)
        click(R.id.top_up_cta)
        assertTrue(dialogTexts().contains("Unavailable"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        settle()
        // Here OK leaves the user on the top-up screen, not the card screen.
        assertEquals(R.id.topUpFragment, destination)
    }

    /** Opens the payment page the app shows, as its web view would, and hands the app the redirect. */
    private fun followPaymentPage() {
        val webView = activity.findViewById<android.webkit.WebView>(R.id.payment_web_view)
        // Requests the URL the web view last loaded, directly over HttpURLConnection.
        val page = java.net.URL(shadowOf(webView).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the Location header of this response can be read.
        page.instanceFollowRedirects = false
        val redirect = android.net.Uri.parse(page.getHeaderField("Location"))
        page.disconnect()
        // Hands the redirect to the app's WebViewClient as a main-frame GET redirect, as the web
        // view would when the page redirects.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : android.webkit.WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        settle()
    }

    @Test
    fun `a saved card pays on the payment page, which fails while unpaid and, once paid, credits the card`() {
        com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage(org.robolectric.RuntimeEnvironment.getApplication())
            .saveCard(com.dorritro.cashless.visitor.payment.data.TokenizedCard("token-1", "**** 4242"))
        openPacks()
        choosePack(0)
        click(R.id.top_up_cta)
        val methods = activity.findViewById<RecyclerView>(R.id.payment_methods_rv)
        // The first method row is the saved card.
        methods.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.paymentFragment, destination)

        // Without markPaid the page leads to the failure screen.
        followPaymentPage()
        assertTrue(visibleTexts().containsAll(listOf("Payment failed", "Try again", "Close")))
        click(R.id.payment_error_close_button)
        assertEquals(R.id.reviewPayFragment, destination)
        // Records the payments made so far, so the retry's payment can be found by difference.
        val unpaid = backend.payments.keys.toSet()

        activity.findViewById<RecyclerView>(R.id.payment_methods_rv).getChildAt(0).performClick()
        settle()
        // single() fails unless the retry created exactly one new payment.
        backend.markPaid((backend.payments.keys - unpaid).single())
        followPaymentPage()

        assertEquals(R.id.paymentSuccessFragment, destination)
        assertTrue(visibleTexts().contains("10 credits added"))
        // A balance of 10 plus the 10-credit pack gives 20.
        assertEquals(20.0, backend.cards.getValue(email).single()["Balance"].asDouble, 0.0)
        // No save card option after paying with a card that is already saved.
        assertFalse(activity.findViewById<View>(R.id.save_card_check_box).isShown)
        click(R.id.continue_button)
        assertEquals(R.id.homeFragment, destination)
    }

    /** Reviews a pack and opens the payment page's form for a new card. */
    private fun openNewCardPayment() {
        openPacks()
        choosePack(0)
        click(R.id.top_up_cta)
        activity.findViewById<RecyclerView>(R.id.payment_methods_rv).getChildAt(0).performClick()
        settle()
        assertEquals(R.id.paymentFragment, destination)
    }

    @Test
    fun `a card of another brand, an expiry that lost its slash and a slash typed after one digit are refused`() {
        openNewCardPayment()
        val pay = activity.findViewById<View>(R.id.pay_button)
        type(R.id.card_details_name, "Alex Visitor")
        type(R.id.card_details_expiry, "12/30")
        type(R.id.card_details_cvv, "123")
        // An unsupported brand sets the error and disables pay, although the other fields are
        // valid.
        type(R.id.card_details_number, "6011111111111117")
        val numberLayout = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.card_details_number)
        assertEquals("Only Visa, Mastercard and Diners club is supported", numberLayout.error.toString())
        assertFalse(pay.isEnabled)
        type(R.id.card_details_number, "4242424242424242")
        assertTrue(pay.isEnabled)

        // An expiry without its slash disables pay.
        type(R.id.card_details_expiry, "12345")
        assertFalse(pay.isEnabled)
        type(R.id.card_details_expiry, "1")
        type(R.id.card_details_expiry, "1/")
        // A slash typed after a single digit is dropped, leaving "1".
        assertEquals("1", input(R.id.card_details_expiry).text.toString())
        assertFalse(pay.isEnabled)
    }

    @Test
    fun `a new card's details are checked, tokenized, paid with and saved for next time`() {
        openNewCardPayment()
        val pay = activity.findViewById<View>(R.id.pay_button)

        type(R.id.card_details_name, "Al")
        // This number differs from the valid one only in its last digit and is shown as invalid.
        type(R.id.card_details_number, "4242424242424241")
        type(R.id.card_details_expiry, "12/30")
        type(R.id.card_details_cvv, "12")
        assertFalse(pay.isEnabled)
        val numberLayout = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.card_details_number)
        assertEquals("Invalid card number", numberLayout.error.toString())
        type(R.id.card_details_name, "Alex Visitor")
        type(R.id.card_details_cvv, "123")
        // With the name and CVV fixed, the invalid number alone still keeps pay disabled.
        assertFalse(pay.isEnabled)
        type(R.id.card_details_number, "4242424242424242")
        assertTrue(pay.isEnabled)
        // The error clears once the number is valid.
        assertEquals(null, numberLayout.error)

        click(R.id.pay_button)
        // The pay click made the only payment, so that payment is marked paid before the redirect.
        backend.markPaid(backend.payments.keys.single())
        followPaymentPage()
        assertEquals(R.id.paymentSuccessFragment, destination)
        // Checking the box before continuing saves the card.
        activity.findViewById<android.widget.CheckBox>(R.id.save_card_check_box).isChecked = true
        click(R.id.continue_button)

        val saved = com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage(activity).getTokenizedCards()
        // The card is stored under its masked number, with the last four typed digits.
        assertEquals(listOf("**** 4242"), saved.map { it.cardNumber })
    }
}
