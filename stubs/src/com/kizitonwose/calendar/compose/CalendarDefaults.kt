// Stand-in for calendar-compose 2.5.0's CalendarDefaults (the only calendar-compose version the
// registry serves). The library's own copy builds its paged fling on Compose foundation 1.6's
// SnapPositionInLayout snapping API, which foundation 1.7 and later (this build has 1.8; 1.6 is not
// served) no longer has. This one, which the build puts ahead of the library's, hands the same
// fling on to the served snapping API: each item snaps to the start of the list, and a fling moves
// one item at a time.
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object CalendarDefaults {
    /** The calendars' fling: paged (item by item) or continuous. */
    @Composable
    fun flingBehavior(isPaged: Boolean, state: LazyListState): FlingBehavior =
        if (isPaged) pagedFlingBehavior(state) else ScrollableDefaults.flingBehavior()

    @Composable
    private fun pagedFlingBehavior(state: LazyListState): FlingBehavior {
        val snappingLayout = remember(state) {
            val provider = SnapLayoutInfoProvider(state, SnapPosition.Start)
            // No approach: the fling settles on the next item instead of decaying past it.
            object : SnapLayoutInfoProvider by provider {
                override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float = 0f
            }
        }
        return rememberSnapFlingBehavior(snappingLayout)
    }
}
