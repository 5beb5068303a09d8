/*
 * Checks the home screen's rows: cards, credit packs, nearby and recommended locations. It also
 * checks the drawer's links, the dev menu and logging out. Rows are read one adapter position at a
 * time, because RecyclerView binds only what is on screen. Sections can be dropped by naming a
 * path in backend.unavailable before launch(). pullToRefresh reloads home afterwards. The
 * companion's card() builds the card JSON used by every test class here.
 */
package com.dorritro.cashless.visitor

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.SdkPreferences
import app.home.state.CardsListViewState
import app.home.state.HomeAdapter
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import com.dorritro.cashless.visitor.ras2023.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    private val destination get() = navController.currentDestination?.id
    private val homeList get() = activity.findViewById<RecyclerView>(R.id.rv_home)

    /** The texts of each row of home, scrolled into view one by one. */
    private fun homeRows(): List<List<String>> = (0 until homeList.adapter!!.itemCount).map {
        homeList.scrollToPosition(it)
        settle()
        visibleTexts(homeList.findViewHolderForAdapterPosition(it)!!.itemView)
    }

    private fun homeTexts(): List<String> = homeRows().flatten().distinct()

    /**
     * single() fails if the cards row is missing or repeated, and the assertions show cardNumber
     * yields the nicknames.
     */
    private fun cardNames() = (homeList.adapter as HomeAdapter).items.filterIsInstance<CardsListViewState>().single().cards.map { it.cardNumber }

    private fun pullToRefresh() {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // skipping the gesture. This breaks if the library renames that field.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(activity.findViewById(R.id.swipe_refresh_layout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    private fun buyFirstPack() {
        activity.findViewById<RecyclerView>(R.id.coupon_products_rv).getChildAt(0).findViewById<View>(R.id.coupon_product_buy_button).performClick()
        settle()
    }

    @Test
    fun `a new user's home has a virtual card, the credit packs, the nearby and the recommended locations`() {
        signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Location access and a GPS position are set before launch, so home can work out what is
        // near it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { longitude = 151.2262; latitude = -33.8941 })
        launch()

        assertEquals(R.id.homeFragment, destination)
        // A user who arrives with no cards gets exactly one card, of type VIRTUAL, in backend.
        assertEquals(listOf("VIRTUAL"), backend.cards.getValue("visitor@example.org").map { it["CardType"].asString })
        val rows = homeRows()
        assertTrue(rows.flatten().containsAll(listOf("Virtual Card", "Scan Card", "Top Up Virtual Card", "Credit Packs", "10 Credits", "A$50.00", "Recommended", "Ferris Wheel", "Showbag Pavilion")))
        // Within 500 m of the position: Dagwood Dogs and the Ferris Wheel, not the Showbag Pavilion.
        assertEquals(setOf("Nearby Attractions", "Dagwood Dogs", "Ferris Wheel"), rows.single { "Nearby Attractions" in it }.toSet())
    }

    @Test
    fun `the primary card comes last, a part that fails drops its row, and pulling refreshes`() {
        signIn()
        backend.cards["visitor@example.org"] = mutableListOf(card("RFID-1001", "Blue"), card("RFID-1002", "Green"))
        // commit() writes synchronously before launch. With RFID-1001 as primary, Blue is listed
        // last after Green.
        SdkPreferences.getPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("primary_card_id", "RFID-1001").commit()
        backend.unavailable += "coupon-products"
        launch()

        assertEquals(listOf("Green", "Blue"), cardNames())
        val texts = homeTexts()
        assertFalse(texts.contains("Credit Packs"))
        // Credit Packs is gone because its path is unavailable, and Nearby Attractions is also
        // absent in this test, where no location access is granted.
        assertFalse(texts.contains("Nearby Attractions"))
        assertTrue(texts.contains("Recommended"))

        // A card added in backend appears only after the refresh, and the primary stays last:
        // Green, Red, Blue.
        backend.cards.getValue("visitor@example.org") += card("RFID-1003", "Red")
        pullToRefresh()
        assertEquals(listOf("Green", "Red", "Blue"), cardNames())
    }

    @Test
    fun `a credit pack tops up the primary card, and without the cards list a tap does nothing and no card is added`() {
        signIn()
        backend.cards["visitor@example.org"] = mutableListOf(card("RFID-1001", "Blue"), card("RFID-1002", "Green", balance = 20.0))
        SdkPreferences.getPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("primary_card_id", "RFID-1001").commit()
        backend.unavailable += "cards"
        launch()
        // With the cards path unavailable, no virtual card is added and backend's list keeps its
        // two cards.
        assertEquals(listOf("RFID-1001", "RFID-1002"), backend.cards.getValue("visitor@example.org").map { it["Id"].asString })
        buyFirstPack()
        assertEquals(R.id.homeFragment, destination)

        backend.unavailable.clear()
        pullToRefresh()
        // Once the cards load, the pack tops up the primary Blue, with its default 10 credits, not
        // Green's 20.
        buyFirstPack()
        assertEquals(R.id.topUpFragment, destination)
        assertTrue(visibleTexts().contains("Your card has 10 credits"))
    }

    @Test
    fun `the drawer names the user and opens the event's links, support and the dev menu`() {
        signIn()
        backend.users.getValue("visitor@example.org").addProperty("Name", "Alex Visitor")
        launch()
        click(R.id.toolbar_start_button)
        finishAnimations()
        assertTrue(visibleTexts().contains("Alex Visitor"))

        activity.findViewById<View>(R.id.contact_us).performClick()
        settle()
        // nextStartedActivity removes and returns the latest started intent.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:help@example.org", mail.dataString)

        activity.findViewById<View>(R.id.faq).performClick()
        settle()
        assertEquals(R.id.webviewFragment, destination)
        assertTrue(visibleTexts().contains("FAQs"))
        assertEquals("https://example.org/visitor/faq", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        click(R.id.toolbar_start_button)
        finishAnimations()
        // The drawer is reopened after going back. Four taps on the graphic stay on home and the
        // fifth opens the dev menu.
        repeat(4) { click(R.id.menu_graphic) }
        assertEquals(R.id.homeFragment, destination)
        click(R.id.menu_graphic)
        assertEquals(R.id.devMenuFragment, destination)
    }

    @Test
    fun `logging out clears the tokens and the local data and returns to the start`() {
        signIn()
        launch()
        // Taken before logging out, so the assertions below see what logout removed.
        val prefs = SdkPreferences.getPreferences(activity)
        click(R.id.toolbar_start_button)

        activity.findViewById<View>(R.id.log_out).performClick()
        // Waits for the splash destination instead of a single settle().
        settleUntil { destination == R.id.splashFragment }

        assertEquals(R.id.splashFragment, destination)
        assertFalse(prefs.contains("access_token"))
        assertFalse(prefs.contains("onboarding_displayed"))
        // getToken failing is how the test checks that no token remains.
        assertTrue(runCatching { OAuthTokenUtil.getToken(activity) }.isFailure)
    }

    companion object {
        /**
         * virtual flips CardType and sets all four enabled flags to !virtual. Every card starts
         * with an empty Transactions array and, by default, 10 credits.
         */
        fun card(id: String, nickname: String, balance: Double = 10.0, virtual: Boolean = false) = JsonObject().apply {
            addProperty("Id", id)
            addProperty("Balance", balance)
            addProperty("Nickname", nickname)
            addProperty("CardType", if (virtual) "VIRTUAL" else "RFID")
            add("Transactions", com.google.gson.JsonArray())
            listOf("TopUpEnabled", "TransferEnabled", "RefundEnabled", "DonationEnabled").forEach { addProperty(it, !virtual) }
        }
    }
}
