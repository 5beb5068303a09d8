package com.dorritro.app.sdk.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class RefreshTabFragment : TabFragment() {
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are dropped when activity is null; otherwise refresh is handed to
            // runOnUiThread.
            activity?.run {
                runOnUiThread { refresh() }
            }
        }
    }

    private var refreshOnResume = true
    private var refreshing = false

    override fun setupContent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getActionFilters()?.run {
            if (isNotEmpty()) {
                val filter = IntentFilter().apply {
                    for (action in this@run) addAction(action)
                }

                // The receiver is only registered when there is at least one action. onDestroy
                // unregisters under the same check, so the two guards must stay alike.
                LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, filter)
            }
        }
    }

    open fun getActionFilters(): Array<String>? = null

    fun refresh() {
        // Returning here leaves refreshOnResume unchanged, so onResume tries again.
        if (!isResumed) {
            println("not refreshing: $this")
            return
        }

        if (!refreshing) {
            // Cleared before the activity check, so even a refresh that stops there cancels the
            // refresh on resume.
            refreshOnResume = false

            if (this.activity == null) return

            refreshing = true

            val f = parentFragment
            if (f is RefreshViewPagerFragment) {
                f.scheduleRefresh()
            }

            loadData()
        }
    }

    abstract fun loadData()

    /**
     * Ends the load that loadData started, so the next refresh loads again.
     */
    fun stopRefresh() {
        refreshing = false
    }

    abstract fun notifyParent(parent: BaseFragment)

    override fun onDestroy() {
        getActionFilters()?.run {
            if (isNotEmpty()) {
                LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
            }
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        if (refreshOnResume) {
            refresh()
        }
    }
}
