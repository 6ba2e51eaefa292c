/*
 * A dropped tap leaves the stored time unchanged, so the wait always runs from the last click that
 * was passed on.
 */
package listener

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes a click on only when at least [interval] milliseconds have gone
 * by since the last click it passed on; taps in between are dropped.
 */
class SafeClickListener(
    private val interval: Int = 1000,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        // With the default 1000: clicks at 5000, 5600 and 6000 ms pass, drop and pass; the first
        // click always passes.
        if (last != null && now - last < interval) return
        lastClickTime = now
        onSafeClick(v)
    }
}
