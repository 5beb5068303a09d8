package recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A view holder that shows one item of its adapter's list. */
interface ItemBindable<T> {
    fun bind(item: T)
}

object ListDiffDispatcher {
    /** Tells [adapter] what changed between [oldItems] and [newItems]; [same] matches an old item to a new one. */
    fun <T> dispatch(adapter: RecyclerView.Adapter<*>, oldItems: List<T>, newItems: List<T>, same: (T, T) -> Boolean) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = same(oldItems[oldPosition], newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
        }).dispatchUpdatesTo(adapter)
    }
}

/** Leaves [space] pixels after every item but the last, and [edge] before the first. */
class SpacingItemDecoration(private val space: Int, private val edge: Int = space) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val vertical = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val before = if (position == 0) edge else 0
        val after = if (position == state.itemCount - 1) 0 else space
        if (vertical) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }
}

/** An adapter that can hold an update back while its list scrolls fast, and apply it later. */
abstract class AdvancedRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var pendingUpdate = false

    fun setPendingUpdate(pending: Boolean) {
        pendingUpdate = pending
    }

    fun hasPendingUpdate() = pendingUpdate

    open fun applyPendingUpdate() = notifyDataSetChanged()
}
