/*
 * Toolbar fragment that shows a preference screen. attachContent runs after the toolbar is set up
 * and places a new preference fragment in the container with this fragment's arguments.
 */
package com.dorritro.app.sdk.fragment

import androidx.preference.PreferenceFragmentCompat
import com.dorritro.cashless.visitor.ras2023.R

abstract class BaseSettingsToolbarFragment : BaseToolbarFragment() {
    abstract fun createPreferenceFragment(): PreferenceFragmentCompat

    override val layoutResId: Int
        get() = R.layout.fragment_container

    override fun attachContent() {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, createPreferenceFragment().apply { arguments = this@BaseSettingsToolbarFragment.arguments }, null)
            .commit()
    }
}
