package ui

import androidx.recyclerview.widget.RecyclerView

/** A screen whose list tells it when the user scrolls slowly. */
interface RecyclerFragment {
    val recyclerView: RecyclerView

    fun onSlowScroll()
}
