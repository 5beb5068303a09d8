/*
 * Tests the venue map, location details and favourites screens against the backend's locations,
 * favourites and venue map. openFavourites signs in, sets the user's favourites and selects the
 * favourites tab. openVenueMap goes from that tab's empty state on to the map, and
 * openDetailsFromHome reaches a location's details from the end of the home list. clickText finds
 * a view by its text among shown views only and clicks the nearest ancestor that has a click
 * listener. Pins are read from every annotation manager of the map, and each pin's data holds the
 * location's name.
 */
package com.dorritro.cashless.visitor

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.cashless.visitor.ras2023.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.ImageSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.locationcomponent.location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VenueMapTest : AppTest() {
    private val destination get() = navController.currentDestination?.id
    private val email = "visitor@example.org"

    /**
     * Builds a favourite in the form the backend stores, so lists can be compared with
     * backend.favorites by equality.
     */
    private fun favourite(id: String, seller: String) = JsonObject().apply { addProperty("LocationId", id); addProperty("SellerId", seller) }

    private fun openFavourites(vararg favourites: JsonObject) {
        signIn(email)
        // Replaces the user's favourites before launch.
        backend.favorites[email] = favourites.toMutableList()
        launch()
        // Selecting the item on the view runs the bottom navigation's own listener.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.favoritesFragment
        settle()
    }

    private fun openVenueMap() {
        // With no favourites the empty state shows, and its button leads to the venue map.
        openFavourites()
        click(R.id.empty_favourites_action_button)
        finishAnimations()
        assertEquals(R.id.locationsFragment, destination)
    }

    /** Taps the view showing [text], as a tap on its row would. */
    private fun clickText(text: String, root: View = activity.window.decorView) {
        // first throws NoSuchElementException when no shown TextView has exactly this text.
        var view: View = visibleViews(root).filterIsInstance<TextView>().first { it.text.toString() == text }
        // Climbs from the text to the first ancestor with a click listener; if none has one, the
        // cast fails once the parent is no longer a View.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        finishAnimations()
    }

    /**
     * Depth-first, each parent before its children in child order, so the list follows the view
     * tree.
     */
    private fun visibleViews(root: View): List<View> = buildList {
        fun walk(view: View) {
            // A hidden view is skipped along with all of its children.
            if (!view.isShown) return
            add(view)
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
    }

    private val mapView get() = activity.findViewById<MapView>(R.id.map_view)
    /**
     * Gathers pins from every annotation manager.
     */
    private val pins get() = mapView.annotations.managers.flatMap { it.annotations }
    private fun listTexts() = visibleTexts(activity.findViewById<RecyclerView>(R.id.locations_bottom_sheet_rv))

    @Test
    fun `the venue map places the venue image, a pin per location and the camera on the venue, and a pin shows its preview`() {
        openVenueMap()

        // The style has exactly one source, the venue image.
        val source = mapView.getMapboxMap().getStyle()!!.sources.single() as ImageSource
        assertTrue(source.url!!.endsWith("media/map.png"))
        assertEquals(listOf(151.224, -33.8895), source.coordinates[0])
        assertEquals(listOf("Dagwood Dogs", "Ferris Wheel", "Showbag Pavilion"), pins.map { it.getData()!!.asString })
        val camera = mapView.getMapboxMap().cameraState
        // Both camera coordinates must match to within 1e-9.
        assertEquals(151.2275, camera.center.longitude(), 1e-9)
        assertEquals(-33.89275, camera.center.latitude(), 1e-9)
        assertEquals(listOf("Dagwood Dogs", "Ferris Wheel", "Showbag Pavilion"), listTexts())

        val manager = mapView.annotations.managers.single()
        // Taps the pin through its manager, as a touch on it would.
        manager.tap(pins.single { it.getData()!!.asString == "Ferris Wheel" })
        finishAnimations()
        val preview = activity.findViewById<View>(R.id.widget_location_preview)
        assertTrue(preview.isShown)
        assertEquals("Ferris Wheel", preview.findViewById<TextView>(R.id.location_title).text.toString())
        // The click listener is on the next icon's parent, so the parent is clicked.
        preview.findViewById<View>(R.id.location_next_icon).let { (it.parent as View).performClick() }
        settle()
        assertEquals(R.id.locationDetailsFragment, destination)
    }

    @Test
    fun `category chips and the search text filter the list and the pins`() {
        openVenueMap()
        val chips = activity.findViewById<RecyclerView>(R.id.locations_categories_pager)
        assertEquals(listOf("All", "Food & Drink", "Rides", "Showbags"), visibleTexts(chips))
        // The chips stand below the search bar, not over its hint.
        assertTrue(activity.findViewById<View>(R.id.widget_location_categories).top >= activity.findViewById<View>(R.id.locations_toolbar).bottom)

        // A chip narrows both the list and the pins.
        clickText("Rides", chips)
        assertEquals(listOf("Ferris Wheel"), listTexts())
        assertEquals(listOf("Ferris Wheel"), pins.map { it.getData()!!.asString })

        input(R.id.locations_search_bar).setText("dog")
        finishAnimations()
        // "dog" finds Dagwood Dogs although Rides was chosen and the case differs, so a search
        // replaces the chip's filter; clearing the search shows all three again.
        assertEquals(listOf("Dagwood Dogs"), listTexts())
        input(R.id.locations_search_bar).setText("")
        finishAnimations()
        assertEquals(3, pins.size)
        assertEquals(3, listTexts().size)
    }

    @Test
    fun `back collapses the expanded list before it leaves the map`() {
        openVenueMap()
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet_locations))
        // Expands the sheet directly through its behavior.
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        finishAnimations()

        // The first back only collapses the sheet; the second leaves the map.
        activity.onBackPressedDispatcher.onBackPressed()
        finishAnimations()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertEquals(R.id.locationsFragment, destination)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.favoritesFragment, destination)
    }

    @Test
    fun `the user's position inside the venue moves the camera there, and outside shows the warning for a while`() {
        // Granting the permission first lets the button turn on tracking without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openVenueMap()
        click(R.id.user_location_button)
        assertTrue(mapView.location.enabled)

        // A device position inside the venue moves the camera there at zoom 18.
        mapView.location.devicePosition(Point.fromLngLat(151.2270, -33.8930))
        settle()
        assertEquals(Point.fromLngLat(151.2270, -33.8930), mapView.getMapboxMap().cameraState.center)
        assertEquals(18.0, mapView.getMapboxMap().cameraState.zoom, 0.0)

        click(R.id.user_location_button)
        mapView.location.devicePosition(Point.fromLngLat(151.30, -33.80))
        settle()
        val warning = activity.findViewById<View>(R.id.widget_user_location_outside_warning)
        assertTrue(warning.isShown)
        assertEquals("You are outside the venue", warning.findViewById<TextView>(R.id.text).text.toString())
        // After 6 s of looper time the warning is gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        finishAnimations()
        assertFalse(warning.isShown)
    }

    @Test
    fun `without the permission the location is requested, and the settings open when it is denied for good`() {
        openVenueMap()
        click(R.id.user_location_button)

        // After the refusal, the app opens its own details page in the system settings.
        answerPermission(Manifest.permission.ACCESS_FINE_LOCATION, granted = false)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }

    private fun openDetailsFromHome() {
        signIn(email)
        launch()
        val home = activity.findViewById<RecyclerView>(R.id.rv_home)
        // Scrolls to the last item so the location row is laid out and shown, since clickText only
        // sees shown views.
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        settle()
        clickText("Ferris Wheel")
        assertEquals(R.id.locationDetailsFragment, destination)
    }

    private val favouriteButton get() = activity.findViewById<View>(R.id.favorites_button) as MaterialButton

    @Test
    fun `location details show the location, keep its favourite state in the backend and share its map link`() {
        openDetailsFromHome()
        assertTrue(visibleTexts().containsAll(listOf("Ferris Wheel", "See the whole show from the top.", "Buy with 8 coupons")))
        assertTrue(activity.findViewById<View>(R.id.location_details_attribute).isShown)

        favouriteButton.performClick()
        settle()
        // Favouriting stores the location together with its seller.
        assertEquals(listOf(favourite("Ferris Wheel", "seller-2")), backend.favorites.getValue(email))
        // The icon tint shows the state: warning500 when it is a favourite, black when not.
        assertEquals(activity.getColor(R.color.warning500), favouriteButton.iconTint!!.defaultColor)
        favouriteButton.performClick()
        settle()
        assertEquals(emptyList<JsonObject>(), backend.favorites.getValue(email))
        assertEquals(activity.getColor(R.color.black), favouriteButton.iconTint!!.defaultColor)
        // The mini map shows the location's one pin however often the screen is drawn again.
        assertEquals(1, activity.findViewById<MapView>(R.id.location_details_map).annotations.managers.flatMap { it.annotations }.size)

        click(R.id.share_button)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the name followed by a map query of latitude, then longitude.
        assertEquals("Ferris Wheel https://maps.google.com/maps?q=-33.8941,151.2262", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `the mini map opens the location on the full venue map, whose toolbar closes, shares and keeps the favourite`() {
        // Set before openDetailsFromHome, so the details open already favourited.
        backend.favorites[email] = mutableListOf(favourite("Ferris Wheel", "seller-2"))
        openDetailsFromHome()
        assertEquals(activity.getColor(R.color.warning500), favouriteButton.iconTint!!.defaultColor)
        val miniMap = activity.findViewById<MapView>(R.id.location_details_map)
        // distinct() makes the check about which names the pins carry, not about how many pins
        // there are.
        assertEquals(listOf("Ferris Wheel"), miniMap.annotations.managers.flatMap { it.annotations }.map { it.getData()!!.asString }.distinct())
        assertEquals(Point.fromLngLat(151.2262, -33.8941), miniMap.getMapboxMap().cameraState.center)

        // A click at the location's point on the mini map opens the full map.
        miniMap.getMapboxMap().click(Point.fromLngLat(151.2262, -33.8941))
        settle()
        assertEquals(R.id.locationDetailsMapFragment, destination)
        val fullMap = activity.findViewById<MapView>(R.id.location_details_map)
        assertEquals(Point.fromLngLat(151.2262, -33.8941), fullMap.getMapboxMap().cameraState.center)
        assertEquals(18.0, fullMap.getMapboxMap().cameraState.zoom, 0.0)
        assertTrue(fullMap.getMapboxMap().getStyle()!!.sources.isNotEmpty())

        favouriteButton.performClick()
        settle()
        // Removing the favourite on the full map also updates the backend.
        assertEquals(emptyList<JsonObject>(), backend.favorites.getValue(email))
        click(R.id.share_button)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        click(R.id.close_button)
        assertEquals(R.id.locationDetailsFragment, destination)
    }

    @Test
    fun `when the locations fail to load, favourites say so and stop loading, as does the venue map`() {
        // Both the locations and the main venue map fail.
        backend.unavailable += listOf("locations", "venue-maps/MAIN")
        openFavourites()
        finishAnimations()
        // Loading must stop once the error shows.
        assertFalse(activity.findViewById<View>(R.id.loading).isShown)
        assertTrue(dialogTexts().contains("Something went wrong"))

        // The empty state's button still leads to the map, which also stops loading.
        click(R.id.empty_favourites_action_button)
        finishAnimations()
        assertEquals(R.id.locationsFragment, destination)
        assertFalse(activity.findViewById<View>(R.id.loading).isShown)
    }

    @Test
    fun `favourites list the user's favourite locations, and removing one updates the list and the backend`() {
        openFavourites(favourite("Ferris Wheel", "seller-2"), favourite("Dagwood Dogs", "seller-1"))
        val list = activity.findViewById<RecyclerView>(R.id.favourites_rv)
        // Dagwood Dogs comes first although it was stored second, so the list is not in stored
        // order.
        assertEquals(listOf("Dagwood Dogs", "Ferris Wheel"), visibleTexts(list))
        assertFalse(activity.findViewById<View>(R.id.widget_empty_favorites).isShown)

        // Unchecking the first row's checkbox removes that favourite.
        list.getChildAt(0).findViewById<CheckBox>(R.id.location_favorite_checkbox).performClick()
        finishAnimations()
        assertEquals(listOf("Ferris Wheel"), visibleTexts(list))
        assertEquals(listOf(favourite("Ferris Wheel", "seller-2")), backend.favorites.getValue(email))

        clickText("Ferris Wheel", list)
        assertEquals(R.id.locationDetailsFragment, destination)
    }

    @Test
    fun `a refused removal is rolled back, and an empty list offers the venue map`() {
        openFavourites(favourite("Ferris Wheel", "seller-2"))
        val list = activity.findViewById<RecyclerView>(R.id.favourites_rv)
        // With the favourites endpoint failing, the removal is refused and the row stays checked.
        backend.unavailable += "favorites"
        list.getChildAt(0).findViewById<CheckBox>(R.id.location_favorite_checkbox).performClick()
        finishAnimations()
        assertEquals(listOf("Ferris Wheel"), visibleTexts(list))
        assertTrue(list.getChildAt(0).findViewById<CheckBox>(R.id.location_favorite_checkbox).isChecked)

        backend.unavailable.clear()
        // Once the backend works again the removal goes through and the empty state appears.
        list.getChildAt(0).findViewById<CheckBox>(R.id.location_favorite_checkbox).performClick()
        finishAnimations()
        assertTrue(activity.findViewById<View>(R.id.widget_empty_favorites).isShown)
        click(R.id.empty_favourites_action_button)
        assertEquals(R.id.locationsFragment, destination)
    }
}
