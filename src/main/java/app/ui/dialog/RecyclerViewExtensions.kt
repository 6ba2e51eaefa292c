/*
 * Extension helpers for RecyclerView. Two of them add a MaterialDividerItemDecoration in the
 * transparent color, so the dividers reserve gaps without drawing lines. The third smooth-scrolls
 * to a position and snaps to a chosen side.
 */
package app.ui.dialog

import com.zalvoza.lorlera.R
import com.google.android.material.divider.MaterialDividerItemDecoration as SpacingItemDecoration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDefaultSpacing() {
    val itemDecoration = SpacingItemDecoration(this.context, RecyclerView.VERTICAL)
    // This is 16dp in pixels, so at density 2.0 both insets are 32px.
    val i = 16f
    itemDecoration.setDividerInsetStart((i * context.resources.displayMetrics.density).toInt())
    itemDecoration.setDividerInsetEnd((i * context.resources.displayMetrics.density).toInt())
    itemDecoration.setDividerColorResource(context, R.color.transparent)
    // No gap is added after the final item.
    itemDecoration.setLastItemDecorated(false)

    this.addItemDecoration(itemDecoration)
}

fun RecyclerView.addDividerWithSpacing(space: Int = 0) {
    // Returns without adding anything when the layout manager is missing or is not linear.
    val manager = this.layoutManager ?: return
    if (manager !is LinearLayoutManager)
        return
    val orientation = manager.orientation
    val itemDecoration = object : SpacingItemDecoration(this.context, orientation) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The last adapter position is state.itemCount - 1. An empty list never matches, because
            // positions are never -1 there.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                // The last item keeps only the spacing, without the divider offsets.
                outRect.setEmpty()
                outRect.top = space
                outRect.bottom = space
            } else {
                super.getItemOffsets(outRect, view, parent, state)
                // Top and bottom become space whatever super set there, so with space 8, adjacent
                // items in a vertical list sit 16px apart.
                outRect.top = space
                outRect.bottom = space
            }
        }
    }
    itemDecoration.setDividerColorResource(context, R.color.transparent)
    this.addItemDecoration(itemDecoration)
}

/**
 * A call with only position resolves to RecyclerView's own member, because members win over
 * extensions. The default -1 is LinearSmoothScroller.SNAP_TO_START, and it is used for both axes.
 */
fun RecyclerView.smoothScrollToPosition(position: Int, snapPreference: Int = -1) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int {
            return snapPreference
        }

        override fun getHorizontalSnapPreference(): Int {
            return snapPreference
        }
    }
    try {
        smoothScroller.targetPosition = position

        // With no layout manager nothing scrolls, and any exception is printed and swallowed.
        layoutManager?.startSmoothScroll(smoothScroller)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
