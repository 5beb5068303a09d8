/*
 * Extension helpers for the splash screen. They wire the next and skip button clicks, apply a
 * page's state to the tab views, and load the optional splash images.
 */
package app.splash

import androidx.core.view.isVisible
import app.ui.binding.SplashImagesBinding
import app.ui.binding.TabsBinding
import app.ui.loadImage

fun TabsBinding.setOnNextClickListener(onClick: () -> Unit) = ctaButton.setOnClickListener { onClick() }

fun TabsBinding.setOnSkipClickListener(onClick: () -> Unit) = skipButton.setOnClickListener { onClick() }

fun TabsBinding.applyPageState(
    pageIndex: Int,
    buttonLabel: String,
    pagesCount: Int = 0,
    showSkip: Boolean = false
) = apply {
    viewPager.currentItem = pageIndex
    ctaButton.text = buttonLabel
    skipButton.isVisible = showSkip
    // Tabs show only with two or more pages, so with the default pagesCount of 0 they stay hidden.
    tabLayout.isVisible = pagesCount > 1
}

/**
 * A null image URL leaves that view untouched, so it keeps whatever it showed before.
 */
fun SplashImagesBinding.loadImages(backgroundImage: String?, logoImage: String?, mainImage: String?) {
    backgroundImage?.let { this.backgroundImage.loadImage(it) }
    logoImage?.let { this.logoImage.loadImage(it) }
    mainImage?.let { this.mainImage.loadImage(it) }
}
