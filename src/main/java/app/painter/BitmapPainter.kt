/*
 * Draws a rectangular region of an ImageBitmap as a Compose Painter, stretched to whatever size
 * the draw scope gives it. The source offset and size are checked once during construction, and
 * the checked size becomes the intrinsic size. Alpha and color filter arrive through the Painter
 * apply callbacks, and filter quality through setFilterQuality. All three are kept in mutable
 * fields that onDraw reads on every draw.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * A [Painter] that draws an [ImageBitmap].
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(
        image.width,
        image.height
    )
) : Painter() {

    private var alpha: Float = 1.0f
    private var filterQuality: FilterQuality = FilterQuality.a()
    private var colorFilter: ColorFilter? = null
    /**
     * Runs during construction after the constructor properties are set, so a bad offset or size
     * throws IllegalArgumentException before the painter is ever drawn.
     */
    private val intrinsicSizeRaw = checkSrcSize(srcOffset, srcSize)

    /**
     * Returning true tells the Painter base class that this painter applies the alpha itself in
     * onDraw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeRaw.toSize()

    /**
     * Equality and the hash code use image, source offset, source size and filter quality; alpha
     * and color filter are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    // Requires a non-negative offset and a source size that fits within the bitmap
    private fun checkSrcSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        // A negative offset, a negative size, or a size wider or taller than the bitmap fails
        // require with IllegalArgumentException.
        require(srcOffset.x >= 0 && srcOffset.y >= 0 &&
                srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height
        )
        return srcSize
    }

    /** Sets the filter quality used when drawing the image. */
    fun setFilterQuality(filterQuality: FilterQuality) {
        this.filterQuality = filterQuality
    }

    override fun DrawScope.onDraw() {
        // The destination is the draw scope size rounded to whole pixels, so the source region is
        // scaled to fill it; for example, 100.4 x 50.6 becomes 100 x 51.
        drawImage(
            image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                Math.round(size.width),
                Math.round(size.height)
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=$filterQuality)"
    }
}
