package app.ui.dialog

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView

/** ImageLoadingKt.loadImage in the extension form that Kotlin callers use. */
fun ImageView.loadImage(url: String?) = ImageLoadingKt.loadImage(this, url)

/**
 * The resource that the theme attribute attr points to (an id, a style...), read without
 * following the reference; 0 when the theme does not set it.
 */
fun Context.resolveThemeAttr(attr: Int): Int {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attr, typedValue, false)) return 0
    return if (typedValue.type == TypedValue.TYPE_REFERENCE) typedValue.data else typedValue.resourceId
}
