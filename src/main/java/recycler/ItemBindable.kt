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
