/*
 * Extends the app-bar scrolling behavior so the scrolling child's bottom padding always equals how
 * far the AppBarLayout can still collapse. The padding is totalScrollRange plus the bar's top.
 * onDependentViewChanged refreshes it, and onMeasureChild does too once the former has captured
 * the bar. Each dependency change or nested-scroll start also launches an OffsetAnimator unless
 * one is already running. The animator polls both views' tops every frame and clears the animating
 * flag once they settle.
 */
package com.dorritro.app.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CustomScrollingViewBehavior(
    context: Context?, attrs: AttributeSet?
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    /**
     * Captured on the first onDependentViewChanged; until then onMeasureChild and
     * onStartNestedScroll skip their work.
     */
    private var appBarLayout: AppBarLayout? = null
    /**
     * Ensures at most one OffsetAnimator is posted at a time.
     */
    private var animating = false

    // Watches the tops of both views on every animation frame and clears the
    // animating flag once they stayed unchanged for more than maxStableFrames frames.
    private class OffsetAnimator(
        private var lastChildTop: Int,
        private var lastDependencyTop: Int,
        private val child: View,
        private val dependency: View,
        private val behavior: CustomScrollingViewBehavior
    ) : Runnable {
        private var stableFrames = 0
        private val maxStableFrames = 5

        override fun run() {
            val childTop = child.top
            val dependencyTop = dependency.top

            var changed = false
            if (childTop != lastChildTop) {
                lastChildTop = childTop
                stableFrames = 0
                changed = true
            }
            if (dependencyTop != lastDependencyTop) {
                lastDependencyTop = dependencyTop
                stableFrames = 0
                changed = true
            }

            // After the last movement, stableFrames counts 1 to 6 and the runnable reposts while
            // the count is at most 5, so it stops on the sixth unchanged frame.
            if (!changed) stableFrames++
            if (stableFrames <= maxStableFrames) {
                child.postOnAnimation(this)
            } else {
                behavior.animating = false
            }
        }
    }

    /**
     * For example, with totalScrollRange 300, an expanded bar at top 0 gives 300, and a fully
     * collapsed bar at top -300 gives 0.
     */
    private fun calculateHeaderOffset(layout: AppBarLayout?): Int =
        layout!!.totalScrollRange + layout.top

    private fun scheduleOffsetAnimation(child: View, dependency: View) {
        if (animating) return
        // Tops are captured at scheduling time, so the first frame compares against the positions
        // from when the animation was requested.
        val initialChildTop = child.top
        val initialDependencyTop = dependency.top
        animating = true
        child.postOnAnimation(
            OffsetAnimator(initialChildTop, initialDependencyTop, child, dependency, this)
        )
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (appBarLayout == null) {
            // Throws ClassCastException if the dependency is not an AppBarLayout.
            appBarLayout = dependency as AppBarLayout
        }
        val childMoved = super.onDependentViewChanged(parent, child, dependency)
        val headerOffset = calculateHeaderOffset(dependency as AppBarLayout)
        val paddingChanged = headerOffset != child.paddingBottom
        if (paddingChanged) {
            child.setPadding(
                child.paddingLeft, child.paddingTop,
                child.paddingRight, headerOffset
            )
        }
        scheduleOffsetAnimation(child, dependency)
        // Reports a change to CoordinatorLayout if either the superclass moved the child or the
        // padding was updated.
        return paddingChanged || childMoved
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout, child: View,
        parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ): Boolean {
        val layout = appBarLayout
        if (layout != null) {
            val offset = calculateHeaderOffset(layout)
            if (offset != child.paddingBottom) {
                child.setPadding(
                    child.paddingLeft, child.paddingTop,
                    child.paddingRight, offset
                )
            }
        }
        return super.onMeasureChild(
            parent, child, parentWidthMeasureSpec,
            widthUsed, parentHeightMeasureSpec, heightUsed
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View, directTargetChild: View,
        target: View, nestedScrollAxes: Int
    ): Boolean {
        val layout = appBarLayout
        if (layout != null) {
            scheduleOffsetAnimation(child, layout)
        }
        return super.onStartNestedScroll(
            coordinatorLayout, child,
            directTargetChild, target, nestedScrollAxes
        )
    }
}
