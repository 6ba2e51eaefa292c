package com.zalvoza.lorlera.ui.common

import android.content.Context
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withSave

/**
 * A simple [View] extension to hold a rotated text, positioned horizontally, but drawn rotated
 * 90 degrees counter-clockwise.
 */
class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    // Cache for TextLayout
    private var cachedLayout: Layout? = null
    private val metrics = BoringLayout.Metrics()

    private var paddingLeft = 0
    private var paddingTop = 0

    private fun getOrCreateLayout(): Layout {
        // The cache is cleared only in setText, so a later size or color change keeps drawing the
        // old layout.
        if(cachedLayout == null) {
            // Fit text to view height instead of measured width!
            metrics.width = height
            paint.color = currentTextColor
            paint.drawableState = drawableState
            cachedLayout = BoringLayout.make(
                text,
                paint,
                metrics.width,
                Layout.Alignment.ALIGN_NORMAL,
                2f,
                0f,
                metrics,
                false,
                TextUtils.TruncateAt.MARQUEE,
                height - compoundPaddingLeft - compoundPaddingRight,
            )
            // Padding is captured together with the layout so both stay consistent until the cache
            // is invalidated.
            paddingLeft = compoundPaddingLeft
            paddingTop = extendedPaddingTop
        }
        return cachedLayout!!
    }

    override fun onDraw(c: Canvas) {
        val layout = layout ?: return
        // Reverse width/height and move bottom left corner to the top-left.
        c.withSave {
            // Moves the origin to the bottom edge so that after the -90° rotation the text
            // baseline runs upward from the bottom-left.
            translate(textSize, c.height.toFloat())
            rotate(-90f)
            translate(paddingLeft.toFloat(), paddingTop.toFloat())

            getOrCreateLayout().draw(this)
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        // Invalidate cache
        cachedLayout = null
    }
}
