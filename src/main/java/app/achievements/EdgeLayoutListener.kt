/*
 * Item decoration that adds a top gap before each section start, asking the caller's predicate
 * which adapter positions start a section.
 */
package app.achievements

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the sections of a grid: each section start gets a gap above it, the first one only when
 * includeEdge is set.
 */
class EdgeLayoutListener(
    recyclerView: RecyclerView,
    private val includeEdge: Boolean,
    private val isSectionStart: (position: Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * 16 dp in pixels, fixed at construction; toInt truncates, so density 1.5 gives 24 and 2.75
     * gives 44.
     */
    private val gap = (16 * recyclerView.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !isSectionStart(position)) return
        if (position > 0 || includeEdge) outRect.top = gap
    }
}
