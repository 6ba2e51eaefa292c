package app.ui.dialog

import com.google.android.material.appbar.AppBarLayout

// The Kotlin source of AppBarLayoutKt.java (a decompiled copy that Kotlin callers cannot call as
// an extension).

/**
 * Extension to apply a transparent background to the AppBarLayout.
 */
fun AppBarLayout.setTransparentBackground() {
    // Context.getColor needs API 23 or later.
    setBackgroundColor(context.getColor(android.R.color.transparent))
}
