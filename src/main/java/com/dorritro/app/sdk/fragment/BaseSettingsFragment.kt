/*
 * Tab fragment that shows a preference screen. setupContent, run from onCreateView, places a new
 * fragment from createPreferenceFragment in the container and passes it this fragment's arguments.
 */
package com.dorritro.app.sdk.fragment

import androidx.preference.PreferenceFragmentCompat
import com.dorritro.cashless.visitor.ras2023.R

abstract class BaseSettingsFragment : TabFragment() {

    abstract fun createPreferenceFragment(): PreferenceFragmentCompat

    override val layoutResId: Int
        get() = R.layout.fragment_container

    override fun setupContent() {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, createPreferenceFragment().apply { arguments = this@BaseSettingsFragment.arguments }, null)
            .commit()
    }
}
