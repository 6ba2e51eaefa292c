@file:JvmName("DensityUtils")

package app.ui.dialog

import android.content.res.Resources

/** Density-independent pixels to pixels with the screen's density (16 dp at density 2 gives 32). */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
