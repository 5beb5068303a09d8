/*
 * Checks the pre-login carousel: it shows the backend's pages, images and one tab per page, moves
 * on by a timer and stays on its last page. If the carousel can't be loaded, an error dialog shows
 * and the app stays on the splash destination. The pager and cta getters look their views up again
 * on each access, so they always read the current screen.
 */
package com.dorritro.cashless.visitor

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.dorritro.cashless.visitor.ras2023.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.os.Looper
import android.widget.Button

class SplashTest : AppTest() {
    private val pager get() = activity.findViewById<ViewPager2>(R.id.view_pager)
    private val cta get() = activity.findViewById<Button>(R.id.cta_button)

    @Test
    fun `the carousel shows the backend's pages and advances by itself`() {
        launch()

        // The toolbar is hidden on the carousel.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
        assertTrue(visibleTexts().containsAll(listOf("Welcome to the Show", "Next")))
        // One tab per page, so the backend supplies three pages.
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        for (image in listOf(R.id.background_image, R.id.logo_image, R.id.main_image)) {
            assertNotNull(activity.findViewById<ImageView>(image).drawable)
        }

        // Each page stays 5.5 s; the last one stays.
        for ((page, button) in listOf(1 to "Next", 2 to "Get started", 2 to "Get started")) {
            // idleFor moves the main looper's clock on by one page's time, running the scheduled
            // page change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
            settle()
            assertEquals(page, pager.currentItem)
            assertEquals(button, cta.text)
        }
    }

    @Test
    fun `a carousel that can't be loaded says so`() {
        // The backend is stopped before launch, so the carousel request fails.
        backend.stop()
        launch()

        assertEquals(R.id.splashFragment, navController.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog's texts are read from its own window, because it is not in the activity's
        // view tree.
        assertTrue(visibleTexts(dialog.window!!.decorView).containsAll(listOf("Something went wrong", "Try again later")))
    }
}
