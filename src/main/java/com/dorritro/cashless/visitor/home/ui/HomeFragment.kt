/*
 * Shows the home screen: a list fed by HomeViewModel state, a navigation drawer, a toolbar and
 * pull-to-refresh. onViewCreated wires up the views and then renders each state into the adapter,
 * the drawer's user name and the refresh spinner. Every reload goes through loadLocation. When a
 * location permission is granted it requests a one-shot current location, and it then passes the
 * coordinates, or null, to viewModel.refresh. A resume triggers a non-forced load and a swipe
 * triggers a forced one.
 */
package com.dorritro.cashless.visitor.home.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.dorritro.app.sdk.base.render
import app.ui.binding.HomeBinding
import com.dorritro.cashless.visitor.map.data.Coordinates
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.settings.bindClickListeners
import com.dorritro.cashless.visitor.settings.setUserName
import app.home.state.HomeAdapter
import app.home.state.ToolbarAction
import app.home.state.setup
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.SpacingItemDecoration
import app.ui.colorOf
import app.ui.dpToPx
import viewbinding.viewBinding

class HomeFragment : Fragment(R.layout.fragment_home) {

  private val binding by viewBinding(HomeBinding::bind)
  private val viewModel by viewModel<HomeViewModel>()
  /**
   * Created lazily on first use; it forwards item events straight to viewModel.onEvent.
   */
  private val adapter: HomeAdapter by lazy { HomeAdapter(viewModel::onEvent) }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including returns from other screens, and always passes forceRefresh
    // as false.
    loadLocation(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Views are configured before rendering starts, so the first state lands in a list that
    // already has its adapter.
    setupViews()
    render(viewModel) { state ->
      adapter.items = state.items
      // A missing user or name shows as an empty string instead of null.
      binding.menuDrawer.setUserName(state.userPersonalDataDomain?.name?.value.orEmpty())
      binding.swipeRefresh.isRefreshing = state.isLoading
    }
  }

  private fun setupViews() {
    initToolbar()
    initRecyclerView()
    initNavigationDrawer()
    initSwipeRefresh()
  }

  private fun initNavigationDrawer() {

    binding.menuDrawer.bindClickListeners { viewModel.onEvent(it) }

    // Create back press callback (initially disabled)
    val backPressCallback = object : OnBackPressedCallback(false) {
      // The callback is enabled only while the drawer is open, so back closes the drawer first and
      // otherwise falls through to normal back handling.
      override fun handleOnBackPressed() {
        binding.root.close()
      }
    }

    // Listen for drawer open/close
    binding.root.addDrawerListener(object : DrawerLayout.DrawerListener {
      override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
      override fun onDrawerOpened(drawerView: View) { backPressCallback.isEnabled = true }
      override fun onDrawerClosed(drawerView: View) { backPressCallback.isEnabled = false }
      override fun onDrawerStateChanged(newState: Int) {}
    })

    // Attach callback to the activity's dispatcher, bound to the view lifecycle
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
  }

  private fun initRecyclerView() {
    binding.homeList.let {
      it.adapter = adapter
      // 20 dp is converted to pixels for the current screen density and used as the spacing
      // between items.
      it.addItemDecoration(SpacingItemDecoration(binding.root.dpToPx(20)))
    }
  }

  private fun initSwipeRefresh() {
    binding.swipeRefresh.apply {
      setColorSchemeColors(context.colorOf(R.color.primary))
      // Pull-to-refresh always forces a reload, while onResume never does.
      setOnRefreshListener { loadLocation(true) }
    }
  }

  private fun initToolbar() {
    // The menu action opens the drawer held by the root DrawerLayout.
    binding.toolbar.setup(
        "Welcome",
        ToolbarAction(R.drawable.ic_menu) { binding.root.open() }
    )
  }

  /**
   * Either fine or coarse permission counts as granted. The result arrives asynchronously, so
   * refresh is called later from the completion listener.
   */
  private fun loadLocation(forceRefresh: Boolean) {
    // Check if we have location permission
    val hasPermission =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    if (!hasPermission) {
      // Refresh without location if no permission
      viewModel.refresh(null, forceRefresh)
      return
    }

    // Request current location
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    fusedLocationClient.getCurrentLocation(
        Priority.PRIORITY_HIGH_ACCURACY,
        object : CancellationToken() {
          // This token always reports that no cancellation was requested, so the request runs
          // until the location provider completes it.
          override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
            return CancellationTokenSource().token
          }
          override fun isCancellationRequested() = false
        }
    ).addOnCompleteListener { task ->
      val location = task.takeIf { it.isSuccessful }?.result
      // A failed task and a null result both yield null coordinates, so the refresh still runs,
      // just without a location.
      val coordinates = location?.let {
        Coordinates(
            longitude = it.longitude,
            latitude = it.latitude
        )
      }

      // The forceRefresh value from the original trigger is captured by this closure and passed
      // through once the location request completes.
      viewModel.refresh(coordinates, forceRefresh)
    }
  }
}
