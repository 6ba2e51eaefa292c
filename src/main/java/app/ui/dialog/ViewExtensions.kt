package app.ui.dialog

import listener.SafeClickListener
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

fun View.hideKeyboard() {
    // The keyboard is hidden from this view's window. A detached view has no window token.
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

// setInvisible as a plain function of the view, the form some callers use (setGone and setVisible
// stand in ViewHelpers.kt); another JVM name, since the extension compiles to the same signature.
@JvmName("setInvisibleOf")
fun setInvisible(view: View) = view.setInvisible()

/**
 * Set a [View.OnClickListener] that prevents rapid consecutive clicks, it helps user to prevent multiple click.
 * @param interval spare time between two click, default:1000.
 * @param onSafeClick method call on safe click.
 */

fun View.setOnSafeClickListener(interval: Int = 1000, onSafeClick: (View) -> Unit) {
    // Clicks within interval milliseconds of an accepted click are handled by SafeClickListener,
    // so onSafeClick does not fire for each tap.
    val safeClickListener = SafeClickListener(interval, onSafeClick)
    this.setOnClickListener(safeClickListener)
}

/**
 * Create and show an indefinite [Snackbar] with the given text and action.
 *
 * @param text The text of the snackbar
 * @param actionTextRes String resource of the action label.
 * @param action A View.OnClickListener for the action specified above.
 * @return the shown snackbar.
 */

fun View.showIndefiniteSnackbar(
    text: String,
    actionTextRes: Int,
    action: View.OnClickListener,
): Snackbar {
    // LENGTH_INDEFINITE stays on screen until dismissed or replaced. The caller gets it back so it
    // can dismiss it.
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(actionTextRes, action)
    snackbar.show()
    return snackbar
}

/**
 * Create and show a [Snackbar] with [Snackbar.LENGTH_LONG] duration.
 *
 * @param text The text of the snackbar
 * @param action String resource of the action label. It is only used when a listener is given.
 * @param actionListener A View.OnClickListener for the action specified above. This is an optional parameter; without it no action is added.
 */

fun View.showSnackbar(
    text: String,
    action: Int = -1,
    actionListener: View.OnClickListener? = null,
) {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    // The default action of -1 is never used, because setAction is only called when a listener is
    // given.
    actionListener?.let {
        snackbar.setAction(action, actionListener)
    }
    snackbar.show()
}

/**
 * Runs onTap for a tap on this view; like setOnSafeClickListener, a tap within interval
 * milliseconds of the last one that ran is dropped.
 */
fun View.setOnTapListener(interval: Int, onTap: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener(interval, onTap))
}
