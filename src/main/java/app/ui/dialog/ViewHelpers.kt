/*
 * Adapts view and context helpers to the call forms that callers expect, and adds two small
 * helpers: a theme attribute lookup and an indefinite snackbar. Most members only forward,
 * changing the argument order, the argument type or the defaults.
 */
package app.ui.dialog

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar

/** ImageLoadingKt.loadImage in the extension form that Kotlin callers use. */
fun ImageView.loadImage(url: String?) = ImageLoadingKt.loadImage(this, url)

/**
 * The resource that the theme attribute attr points to (an id, a style...), read without
 * following the reference; 0 when the theme does not set it.
 */
fun Context.resolveThemeAttr(attr: Int): Int {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attr, typedValue, false)) return 0
    // Without resolving references, a reference attribute keeps its resource id in data. Other
    // types use resourceId, which is 0 for inline values.
    return if (typedValue.type == TypedValue.TYPE_REFERENCE) typedValue.data else typedValue.resourceId
}

// The view helpers of ViewExtensions.kt in the call forms that other callers use: the view as
// the first argument, the throttle interval named throttleMillis, a listener passed without an
// interval, a snackbar without an action.

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/**
 * toInt keeps only the low 32 bits, so 4294968296 becomes 1000.
 */
fun View.setOnSafeClickListener(throttleMillis: Long, onSafeClick: (View) -> Unit) =
    setOnSafeClickListener(throttleMillis.toInt(), onSafeClick)

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) = setOnSafeClickListener(1000, onSafeClick)

/** An indefinite snackbar with text and no action; it stays until it is swiped away or replaced. */
fun View.showIndefiniteSnackbar(text: String): Snackbar {
    // Returning the Snackbar lets the caller dismiss it later.
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_INDEFINITE)
    snackbar.show()
    return snackbar
}
