/*
 * Adds pull-to-refresh and automatic refresh to a toolbar fragment. refresh marks a refresh as
 * running, schedules the spinner to appear after 200 ms and calls onRefresh. The subclass ends the
 * cycle with stopRefresh. Refreshes come from the swipe gesture (manual false), and from each
 * resume when isAutoRefresh holds (manual true). Local broadcasts matching refreshActions also
 * trigger them (manual true). The handler and swipe listener are set in attachContent during view
 * creation, which refresh, stopRefresh and onPause rely on.
 */
package com.dorritro.app.sdk.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

abstract class RefreshFragment : BaseToolbarFragment() {
    /**
     * True from refresh until stopRefresh or onPause.
     */
    private var refreshing = false
    private var autoRefresh = true
    private lateinit var refreshingHandler: Handler
    private var refreshReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts arriving while the fragment has no activity are dropped. Otherwise
                // the refresh runs on the UI thread.
                val activity = activity ?: return
                activity.runOnUiThread { refresh(true) }
            }
        }

    abstract fun onRefresh(manual: Boolean)
    abstract val refreshLayout: SwipeRefreshLayout

    abstract val refreshColorRes: Int

    abstract fun setupRefreshLayout()
    open val isAutoRefresh: Boolean
        get() = autoRefresh

    @Synchronized
    fun refresh(manual: Boolean) {
        // Calls are ignored while a refresh is in progress; stopRefresh and onPause reset the flag.
        if (refreshing) {
            return
        }

        refreshing = true

        // The spinner is scheduled before onRefresh. A stopRefresh called synchronously inside
        // onRefresh therefore cancels it before it appears.
        scheduleRefresh()

        onRefresh(manual)
    }

    @Suppress("SpellCheckingInspection")
    fun scheduleRefresh() {
        // A refresh that stops 150 ms after starting never shows the spinner. One lasting 500 ms
        // shows it from about 200 ms onwards.
        refreshingHandler.postDelayed({
            refreshLayout.post {
                refreshLayout.isRefreshing = true
            }
        }, 200)
    }

    /**
     * Ends the refresh that onRefresh started: the spinner stops, or no longer appears, and the
     * next refresh runs.
     */
    fun stopRefresh() {
        refreshingHandler.removeCallbacksAndMessages(null)
        refreshLayout.isRefreshing = false
        refreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseToolbarFragment>.onCreate(savedInstanceState)
        // No receiver is registered when refreshActions is null, which is the default, or when it
        // is empty.
        val refreshActions = refreshActions ?: return
        if (refreshActions.isNotEmpty()) {
            val filter = IntentFilter()
            for (action in refreshActions) {
                filter.addAction(action)
            }
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver( /* receiver= */refreshReceiver,  /* filter= */filter)
        }
    }

    override fun onDestroyView() {
        val refreshActions = refreshActions
        if (refreshActions != null && refreshActions.isNotEmpty()) {
            // Same condition as the registration in onCreate, so the receiver is unregistered only
            // if it was registered.
            LocalBroadcastManager.getInstance(requireActivity())
                .unregisterReceiver( /* receiver= */refreshReceiver)
        }
        super<BaseToolbarFragment>.onDestroyView()
    }

    override fun onPause() {
        // onHide runs before the refresh state is reset.
        onHide()
        refreshingHandler.removeCallbacksAndMessages(null)
        if (refreshing) {
            refreshLayout.isRefreshing = false

            // Hide animations.
            refreshLayout.destroyDrawingCache()
            refreshLayout.clearAnimation()

            // Clearing the flag lets the refresh on the next resume run instead of being ignored.
            refreshing = false
        }
        super<BaseToolbarFragment>.onPause()
    }

    final override fun onResume() {
        // Super runs first, so the scroll listener is in place before the automatic refresh
        // starts.
        super<BaseToolbarFragment>.onResume()

        if (isAutoRefresh) {
            refresh(true)
        }

        onShow()
    }

    open fun onHide() {
    }

    open fun onShow() {
    }

    override fun attachContent() {
        // A new main-thread handler is made on each view creation, before any refresh can use it.
        refreshingHandler = Handler(Looper.getMainLooper())
        refreshLayout.setOnRefreshListener { refresh(false) }
        refreshLayout.setColorSchemeResources(refreshColorRes)
        setupRefreshLayout()
    }

    open val refreshActions: Array<String>?
        get() = null
}
