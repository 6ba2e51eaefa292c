package testing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/** [view] and every view under it that is a [type], in layout order. */
fun <T : View> views(view: View, type: Class<T>): List<T> =
    listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

/** A finger goes down at [row]'s right end in [list] and moves to its left end in ten steps, then lifts. */
fun swipeLeft(list: View, row: View) {
    val down = SystemClock.uptimeMillis()
    for (step in 0..11) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, row.width * (1 - step / 10f), row.top + row.height / 2f, 0))
        WorkoutFixtures.runFor(20)
    }
}
