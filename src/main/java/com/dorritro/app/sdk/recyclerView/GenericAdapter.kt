/*
 * Generic RecyclerView adapter that diffs the old list against the new one whenever items is
 * assigned, through ListDiffDispatcher and the overridable areItemsEqual. View types double as
 * layout resource IDs: the value from getItemType is inflated directly in onCreateViewHolder, and
 * the view is then passed to createViewHolder.
 */
package com.dorritro.app.sdk.recyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemBindable
import recycler.ListDiffDispatcher
import kotlin.properties.Delegates

/**
 * Base RecyclerView adapter with observable list items.
 * All bound ViewHolders must implement ItemBindable<T>.
 */
abstract class GenericAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected abstract fun getItemType(position: Int, item: T): Int
    abstract fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    /**
     * Compares two items when the item list is diffed.
     * Default implementation uses equals().
     */
    open fun areItemsEqual(oldItem: T, newItem: T): Boolean = oldItem == newItem

    /**
     * Runs on every assignment, even of an equal list. Changing a mutable list in place without
     * reassigning items triggers no diff.
     */
    var items: List<T> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        ListDiffDispatcher.dispatch(this, oldItems, newItems) { oldItem, newItem ->
            areItemsEqual(oldItem, newItem)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getItemType(position, items[position])

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that does not implement ItemBindable fails here with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (holder as ItemBindable<T>).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must be a valid layout resource, or inflation throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return createViewHolder(view, viewType)
    }
}
