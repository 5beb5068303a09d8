/*
 * Hosts a set of refreshable tabs in a ViewPager2 under a swipe-to-refresh layout. attachContent
 * creates the main-looper handler, wires the swipe listener, the adapter built from the tabs list,
 * the tab mediator and the app bar listener, and calls setupTabs last. A refresh can come from a
 * swipe, which is non-silent, or from a local broadcast or onResume, which are silent. Each
 * refresh sets loading, schedules the indicator, then calls loadData. Only stopRefresh or onPause
 * clear loading. attachContent must run before refresh, scheduleRefresh or stopRefresh, since all
 * three use the lateinit handler.
 */
package com.dorritro.app.sdk.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class RefreshViewPagerFragment : BaseToolbarFragment() {
    /**
     * Describes one tab: the adapter reads its class and arguments to build the page, and the
     * mediator reads its icon or title to label it.
     */
    class TabInfo {
        private var fragmentClass: Class<out TabFragment>? = null
        private var arguments: Bundle? = null
        private var icon: Drawable? = null
        private var title: String? = null

        fun getArguments(): Bundle? = arguments

        fun getFragmentClass(): Class<out TabFragment>? = fragmentClass

        fun getIcon(): Drawable? = icon

        fun getTitle(): String? = title

        fun setArguments(arguments: Bundle?) { this.arguments = arguments }

        fun setFragmentClass(fragmentClass: Class<out TabFragment>?) { this.fragmentClass = fragmentClass }

        fun setIcon(icon: Drawable?) { this.icon = icon }

        fun setTitle(title: String?) { this.title = title }

        /**
         * Used as the pager item id. A null title adds 0, and fragmentClass must be set or this
         * throws. Two tabs with the same title and class get the same id.
         */
        override fun hashCode(): Int {
            return title.hashCode() + fragmentClass!!.name.hashCode()
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroyView, both under the same non-empty
     * action check.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity?.run {
                runOnUiThread { refresh(true) }
            }
        }
    }

    /**
     * setupTabs adds the tabs here, then tells the view pager's adapter that its data changed.
     */
    protected val tabs: MutableList<TabInfo> = ArrayList()

    /**
     * Created in attachContent. Its delayed posts run on the main thread.
     */
    private lateinit var refreshingHandler: Handler
    /**
     * Private and only read here, so a subclass controls resume refreshes by overriding
     * isRefreshEnabled.
     */
    private var refreshEnabled = true
    /**
     * True from refresh until stopRefresh or onPause. While true, every further refresh call is
     * ignored.
     */
    private var loading = false
    /**
     * Set by the app bar offset listener and passed to getTitleFor.
     */
    private var appBarCollapsed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getActionFilters()?.run {
            if (isNotEmpty()) {
                val filter = IntentFilter().apply {
                    for (action in this@run) addAction(action)
                }

                LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(refreshReceiver, filter)
            }
        }
    }

    /**
     * Runs first in onPause, before the pending indicator is cancelled.
     */
    open fun onRefreshStopping() {}

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun getTabLayout(): TabLayout

    abstract fun setupTabs()

    /**
     * Runs at the end of every onResume, whether or not a refresh started. It does not wait for
     * loadData to finish.
     */
    open fun onRefreshFinished() {}

    abstract fun getViewPager(): ViewPager2

    abstract fun getAppBarLayout(): AppBarLayout

    /**
     * Gets the silent flag: true for broadcast and resume, false for a swipe. The implementation
     * must call stopRefresh when done, or loading stays set until onPause.
     */
    abstract fun loadData(refresh: Boolean)

    @ColorRes
    abstract fun getRefreshColor(): Int

    open fun getActionFilters(): Array<String>? = null

    /**
     * Synchronized and gated by loading, so swipe, broadcast and resume start at most one load.
     * stopRefresh and onPause clear loading.
     */
    @Synchronized
    protected fun refresh(silent: Boolean) {
        if (!loading) {
            loading = true

            scheduleRefresh()

            if (!silent) {
                // The tab fragments the view pager holds now.
                for (f in childFragmentManager.fragments) {
                    // Tabs that are not RefreshTabFragment are skipped.
                    when (f) {
                        is RefreshTabFragment -> f.notifyParent(this)
                    }
                }
            }

            loadData(silent)
        }
    }

    override fun onDestroyView() {
        getActionFilters()?.run {
            if (isNotEmpty()) {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshReceiver)
            }
        }

        super.onDestroyView()
    }

    /**
     * Child tabs call this too. The indicator appears only after 200 ms, so a stopRefresh within
     * that time cancels it before it shows.
     */
    fun scheduleRefresh() {
        refreshingHandler.postDelayed({
            getSwipeRefreshLayout().post {
                getSwipeRefreshLayout().isRefreshing = true
            }
        }, 200)
    }

    /**
     * Ends the load that loadData started: the indicator stops, or no longer appears, and the next
     * refresh runs.
     */
    fun stopRefresh() {
        // Passing null removes every pending post on this handler.
        refreshingHandler.removeCallbacksAndMessages(null)
        getSwipeRefreshLayout().isRefreshing = false
        loading = false
    }

    override fun onPause() {
        onRefreshStopping()
        refreshingHandler.removeCallbacksAndMessages(null)

        // The indicator is reset only for an active load. Clearing loading lets the next onResume
        // refresh again.
        if (loading) {
            getSwipeRefreshLayout().isRefreshing = false
            getSwipeRefreshLayout().destroyDrawingCache()
            getSwipeRefreshLayout().clearAnimation()

            loading = false
        }

        super.onPause()
    }

    /**
     * Final, so a subclass hooks in through isRefreshEnabled and onRefreshFinished.
     */
    final override fun onResume() {
        super.onResume()

        if (isRefreshEnabled()) {
            refresh(true)
        }

        onRefreshFinished()
    }

    override fun attachContent() {
        refreshingHandler = Handler(Looper.getMainLooper())

        // A swipe runs a non-silent refresh, so children get notifyParent.
        getSwipeRefreshLayout().setOnRefreshListener { refresh(false) }
        getSwipeRefreshLayout().setColorSchemeResources(getRefreshColor())

        // The adapter reads tabs on every call, so its item count follows tabs.size.
        getViewPager().adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                val tab = tabs[position]
                // The tab class needs a public no-argument constructor, and fragmentClass must be
                // non-null.
                val f = tab.getFragmentClass()!!.newInstance()
                
                f.arguments = tab.getArguments()
                return f
            }

            // Stable ids let FragmentStateAdapter keep existing tab fragments when the data set
            // changes.
            override fun getItemId(position: Int): Long {
                val tab: TabInfo = tabs[position]
                return tab.hashCode().toLong()
            }

            // This must accept exactly the ids that getItemId produces; both are built from
            // TabInfo.hashCode.
            override fun containsItem(itemId: Long): Boolean {
                return tabs.any { it.hashCode().toLong() == itemId }
            }
        }
        // One page on each side of the current page stays created.
        getViewPager().offscreenPageLimit = 1

        TabLayoutMediator(getTabLayout(), getViewPager()) { tab, position ->
            val tabDrawable: Drawable? = tabs[position].getIcon()
            val tabInfo = tabs[position]

            // An icon takes priority, and the title is shown only when there is no icon.
            when {
                tabDrawable != null -> tab.setIcon(tabInfo.getIcon())
                else -> tab.setText(tabInfo.getTitle())
            }
        }.attach()

        // For example, a totalScrollRange of 300 and an offset of -300 mark the bar collapsed.
        // updateTitle runs on every offset change.
        getAppBarLayout().addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarCollapsed = Math.abs(verticalOffset) == appBarLayout.totalScrollRange
            updateTitle()
        }

        // Called last, so the adapter already exists when the tabs are added.
        setupTabs()
    }

    override fun getToolbarTitle(): String? = getTitleFor(appBarCollapsed)

    open fun getTitleFor(collapsed: Boolean): String? = null

    open fun isRefreshEnabled() = refreshEnabled
}
