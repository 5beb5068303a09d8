package com.dorritro.app.sdk.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import z0.a_2

abstract class RefreshTabFragment : TabFragment() {
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are dropped when u() is null; otherwise refresh is handed to
            // runOnUiThread.
            u()?.run {
                runOnUiThread { refresh() }
            }
        }
    }

    private var refreshOnResume = true
    private var refreshing = false

    override fun setupContent() {

    }

    override fun C0(savedInstanceState: Bundle?) {
        super.C0(savedInstanceState)

        getActionFilters()?.run {
            if (isNotEmpty()) {
                val filter = IntentFilter().apply {
                    for (action in this@run) addAction(action)
                }

                // The receiver is only registered when there is at least one action. H0
                // unregisters under the same check, so the two guards must stay alike.
                a_2.b(F1()).c(refreshReceiver, filter)
            }
        }
    }

    fun getActionFilters(): Array<String>? = null

    fun refresh() {
        // Returning here leaves refreshOnResume unchanged, so X0 tries again.
        if (!s0()) {
            println("not refreshing: $this")
            return
        }

        if (!refreshing) {
            // This is cleared before the u() check, so even a refresh that stops there cancels the
            // refresh on resume.
            refreshOnResume = false

            if (this.u() == null) return

            refreshing = true

            val f = O()
            if (f is RefreshViewPagerFragment) {
                f.scheduleRefresh()
            }

            loadData()
        }
    }

    abstract fun loadData()

    abstract fun notifyParent(parent: BaseFragment)

    override fun H0() {
        getActionFilters()?.run {
            if (isNotEmpty()) {
                a_2.b(F1()).e(refreshReceiver)
            }
        }

        super.H0()
    }

    override fun X0() {
        super.X0()

        if (refreshOnResume) {
            refresh()
        }
    }
}
