/*
 * Shows the onboarding pages in a ViewPager2 with a tab indicator, and the view model holds the
 * pages, the current index, loading and error. Swipes, next, skip and permission answers all go
 * into the view model. Each rendered state then loads the current page's images, resubmits the
 * pages and updates the pager's buttons. On a permission page, next launches the system permission
 * request, and the answer is reported back to the view model.
 */
package com.dorritro.cashless.visitor.onboarding.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.splash.SplashPagesAdapter
import app.splash.applyPageState
import app.splash.loadImages
import app.splash.setOnNextClickListener
import app.splash.setOnSkipClickListener
import app.ui.binding.OnboardingBinding
import app.ui.setLayoutVisibility
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.splash.data.SplashScreen.Page.PageType
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

/** The pages after sign-up that ask for the location and notification permissions. */
class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {
    private val binding by viewBinding(OnboardingBinding::bind)
    private val viewModel: OnboardingViewModel by viewModel()
    /**
     * Created with the fragment, so the same adapter is reattached when the view is recreated.
     */
    private val pagerAdapter = SplashPagesAdapter()

    /**
     * Both launchers are property initializers because registerForActivityResult must be called
     * before the fragment is started. Each answer, granted or denied, goes to the view model.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.setLocationPermissionGranted(it) }
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.setNotificationPermissionGranted(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.bottomPager) {
            viewPager.adapter = pagerAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Swipes and programmatic page changes both report the selected index to the view
                // model.
                override fun onPageSelected(position: Int) = viewModel.setSelectedPage(position)
            })
            // The mediator creates one tab per adapter page and keeps the selected tab in step
            // with the pager. The empty lambda leaves the tabs without text or icons.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
            setOnNextClickListener { onNextClicked() }
            setOnSkipClickListener { viewModel.finishOnboarding() }
        }
        // The page views change only when a current page exists, so an empty page list leaves them
        // as they were. The loading view and the error alert follow every state.
        render(viewModel) { state ->
            state.getCurrentPage()?.let { page ->
                binding.splashImage.loadImages(page.backgroundImage, page.logoImage, page.mainImage)
                pagerAdapter.submitPages(state.pages)
                // The page count comes from state.pages.size; for example, index 1 with three
                // pages shows the second of three. Skip is shown on every page.
                binding.bottomPager.applyPageState(state.pageIndex, page.buttonText, state.pages.size, showSkip = true)
            }
            binding.loadingView.setLayoutVisibility(state.isLoading)
            errorAlert(state.errorMessage)
        }
    }

    /** A permission page asks for its permission; the answer moves on. Other pages just move on. */
    private fun onNextClicked() {
        // Reads the latest state at click time rather than the one last rendered.
        val state = viewModel.state.value
        // A missing current page falls to the else branch; from index 0 it then selects index 1.
        when (state.getCurrentPage()?.type) {
            PageType.LocationPageType -> locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            PageType.PushNotificationPageType -> notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            else -> viewModel.setSelectedPage(state.pageIndex + 1)
        }
    }
}
