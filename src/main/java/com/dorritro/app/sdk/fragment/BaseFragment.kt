/*
 * Base fragment that inflates layoutResId into root and calls the abstract setupContent before
 * handing the view to the framework. It removes root from its parent when the view is destroyed.
 * For a RecyclerFragment whose adapter is an AdvancedRecyclerViewAdapter, each resume installs a
 * ScrollListener that measures scroll speed in dp per millisecond. While scrolling is fast,
 * adapter updates are held back until the list goes idle. Slower scrolls call onSlowScroll on the
 * fragment.
 */
package com.dorritro.app.sdk.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import recycler.AdvancedRecyclerViewAdapter
import ui.RecyclerFragment

abstract class BaseFragment : Fragment() {

    /**
     * Set on every onCreateView; reading it before the first view is created throws.
     */
    lateinit var root: ViewGroup
        private set

    abstract val layoutResId: Int

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * With no view given and nothing focused, a new View made for the call supplies the window
     * token.
     */
    fun hideKeyboard(view: View? = activity?.currentFocus) {
        (requireActivity().
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).
                hideSoftInputFromWindow((view ?: View(requireContext())).windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("onCreate ${this} ${isAdded}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it, and setupContent runs before the view is
        // returned. Subclasses can therefore use findView inside setupContent.
        root = inflater.inflate(layoutResId, container, false) as ViewGroup
        setupContent()
        println("onCreateView ${this} ${isAdded}")
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A root with no parent makes the cast throw, and the exception is dropped.
        try {
            (root.parent as ViewGroup).removeView(root)
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        println("onPause ${this} ${isAdded}")
    }

    override fun onResume() {
        super.onResume()
        println("onResume ${this} ${isAdded}")
        // Pending updates are cleared, and the scroll listener of the last resume gives way to a new
        // one.
        if (this is RecyclerFragment) {
            val adapter = recyclerView.adapter
            if (adapter is AdvancedRecyclerViewAdapter) {
                adapter.setPendingUpdate(false)
                scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                // The listener from an earlier resume is removed first, so only one ScrollListener
                // is attached at a time.
                recyclerView.addOnScrollListener(ScrollListener(adapter, this).also { scrollListener = it })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        println("onStart ${this} ${isAdded}")
    }

    fun <T : View> findView(id: Int): T {
        // Throws instead of returning null when the id is absent from root.
        return root.findViewById(id) ?: throw Exception("id ${id} not found in ${root}")
    }

    override fun onStop() {
        super.onStop()
        println("onStop ${this} ${isAdded}")
    }

    abstract fun setupContent()

    /**
     * Created only for a RecyclerFragment, which is why the cast in onScrolled holds.
     */
    private class ScrollListener(
        private val adapter: AdvancedRecyclerViewAdapter,
        private val fragment: BaseFragment
    ) : RecyclerView.OnScrollListener() {

        // Epoch milliseconds of the previous onScrolled call; 0 means there has been none yet.
        private var lastScrollTime: Long = 0

        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            // The flag is cleared before the held update is applied.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.hasPendingUpdate()) {
                adapter.setPendingUpdate(false)
                adapter.applyPendingUpdate()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Pixels per dp, i.e. the display density. At density 3 this is 3.0.
            val dpscale = fragment.resources.displayMetrics.run {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this)
            }
            val dxdp = (dx / dpscale).toInt()
            val dydp = (dy / dpscale).toInt()
            val currentTime = System.currentTimeMillis()
            val time = lastScrollTime

            // The first event only records its time, since there is no interval to measure yet.
            if (time == 0L) {
                lastScrollTime = currentTime
                return
            }

            lastScrollTime = currentTime

            // Example: dy = 300 px at density 3 gives dydp = 100. With 5 ms since the last event,
            // speed is 20 dp/ms, which is fast. With 20 ms it is 5 dp/ms, which is slow. dx and dy
            // are summed with their signs before the absolute value is taken.
            val scrollSpeed = Math.abs(
                ((dxdp + dydp).toFloat() / (currentTime - time))
            )
            // Above 10 dp per ms, adapter updates are deferred until the list is idle; at or below
            // it, the fragment is told of a slow scroll.
            val fastScroll = scrollSpeed > 10f
            if (fastScroll) {
                adapter.setPendingUpdate(fastScroll)
            } else {
                (fragment as RecyclerFragment).onSlowScroll()
            }
        }
    }
}
