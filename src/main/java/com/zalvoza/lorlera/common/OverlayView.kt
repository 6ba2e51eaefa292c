/*
 * Semi-transparent white layer (30% opacity) whose touch listener always returns true, so touches
 * on it never reach the views underneath.
 */
package com.zalvoza.lorlera.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class OverlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        setBackgroundColor(Color.WHITE)
        alpha = 0.3f
        setOnTouchListener { _, _ -> consumeTouch() }
    }

    private fun consumeTouch(): Boolean {
        return true
    }
}
