/*
 * Adds a toolbar to BaseFragment. setupContent, run from onCreateView, shows the toolbar, sets its
 * title, fills its menu and routes item clicks to onOptionsItemSelected, then calls attachContent
 * for the subclass body. Menu items come from populateMenu, reached only through
 * onCreateOptionsMenu; refreshMenu re-runs it on the toolbar's own menu. When getToolbar returns
 * null, setupToolbar, refreshMenu and updateTitle do nothing.
 */
package com.dorritro.app.sdk.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.TitledItem

abstract class BaseToolbarFragment : BaseFragment(), TitledItem {
    /**
     * Synchronized on the fragment, so framework calls and refreshMenu calls on the same fragment
     * can't interleave.
     */
    @Synchronized
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super<BaseFragment>.onCreateOptionsMenu(menu, inflater)
        // The condition reads as (isAdded && !isHidden) || isMenuVisible. When it is false, the
        // menu keeps its current items.
        if (isAdded && !isHidden || isMenuVisible) {
            menu.clear()
            populateMenu(menu, inflater)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Rebuilds the toolbar menu once the view is gone. With no toolbar this does nothing.
        refreshMenu()
    }

    override fun setupContent() {
        setupToolbar()
        attachContent()
    }

    abstract fun attachContent()

    abstract fun getToolbar(): Toolbar?

    fun refreshMenu() {
        val toolbar = getToolbar()
        if (toolbar != null) {
            onCreateOptionsMenu(toolbar.menu, requireActivity().menuInflater)
        }
    }

    open fun populateMenu(menu: Menu, inflater: MenuInflater) {
    }

    private fun setupToolbar() {
        val toolbar = getToolbar() ?: return
        toolbar.visibility = View.VISIBLE
        updateTitle()
        // The menu is emptied here because onCreateOptionsMenu clears it only when its condition
        // holds.
        toolbar.menu.clear()
        onCreateOptionsMenu(toolbar.menu, requireActivity().menuInflater)
        toolbar.setOnMenuItemClickListener(
            Toolbar.OnMenuItemClickListener { item: MenuItem ->
                onOptionsItemSelected(
                    item
                )
            })
    }

    fun updateTitle() {
        val toolbar = getToolbar()
        if (toolbar == null) {
            return
        }
        // getToolbarTitle() wins; a title resource id of 0 or less leaves the toolbar title
        // unchanged.
        var title: String? = ""
        if (getToolbarTitle() != null) {
            title = getToolbarTitle()
        } else if (getTitle() > 0) {
            title = getString(getTitle())
        } else {
            return
        }
        toolbar.title = title
    }
}
