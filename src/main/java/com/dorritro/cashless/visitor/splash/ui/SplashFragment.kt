/*
 * Shows the paged intro screen: a ViewPager2 with a tab indicator, layered images and a
 * call-to-action button, all redrawn from SplashViewModel state. Page swipes and button taps are
 * forwarded to the view model as events. Each state the render block receives reloads the images
 * for currentPage, updates the bottom controls, resubmits the page list to the adapter, toggles
 * the loading layout and passes the error message to errorAlert.
 */
package com.dorritro.cashless.visitor.splash.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.splash.SplashPagesAdapter
import app.splash.applyPageState
import app.splash.loadImages
import app.ui.binding.SplashBinding
import app.ui.setLayoutVisibility
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

class SplashFragment : Fragment(R.layout.fragment_splash) {

    private val binding by viewBinding(SplashBinding::bind)
    private val viewModel: SplashViewModel by viewModel()
    private val pagerAdapter = SplashPagesAdapter()

    private fun setupPager() = with(binding.bottomPager) {
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reporting the position keeps the state's pageIndex in line with swipes, and the
                // render block then applies that index to the bottom controls.
                viewModel.onPageChanged(position)
            }
        })

        // The tab configuration is empty, so tabs carry no text and serve only as a position
        // indicator kept in sync with the pager.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
    }

    private fun onContinueClicked() {
        viewModel.onNextClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity's toolbar is hidden; nothing in this fragment makes it visible again.
        requireActivity().findViewById<View>(R.id.toolbar).visibility = View.GONE
        setupPager()
        binding.bottomPager.ctaButton.setOnClickListener { onContinueClicked() }

        render(viewModel) {
            // When no current page exists, images, bottom controls and adapter are left as they
            // were, while the loading and error handling below still run.
            it.currentPage?.let { page ->
                binding.splashImage.loadImages(
                    backgroundImage = page.backgroundImage,
                    logoImage = page.logoImage,
                    mainImage = page.mainImage,
                )

                binding.bottomPager.applyPageState(
                    pageIndex = it.pageIndex,
                    buttonLabel = page.buttonText,
                    pagesCount = it.pages.size
                )
                pagerAdapter.submitPages(it.pages)
            }
            binding.loading.setLayoutVisibility(it.isLoading)
            errorAlert(it.errorMessage)
        }
    }
}
