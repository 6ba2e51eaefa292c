/*
 * Groups dialog, color, message and small system helpers around Context. Every dialog is built
 * with MaterialAlertDialogBuilder on one theme and created through DialogManager. It is shown only
 * when DialogManager reports no dialog showing, and each button handler runs the caller's action
 * and then calls onDialogClosed to free that slot. The named dialogs funnel down: the sign-out and
 * destructive confirms call showConfirmDialog, then showTwoButtonDialog, then
 * showThreeButtonDialog, while the error dialogs build their text and go through showAlertDialog.
 * The @JvmName plain-function overloads forward to the extensions.
 */
package app.ui.dialog

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.core.data.model.user.ButtonAction
import com.zalvoza.core.data.model.user.LoginButton
import com.zalvoza.core.data.model.user.LoginButtonType
import com.zalvoza.core.data.model.user.LoginButtonVariant
import com.zalvoza.core.data.model.user.LoginContent
import dialogs.DialogManager

// The Kotlin source of DialogHelpersKt.java (a decompiled copy that Kotlin callers cannot call as
// extensions); the members and comments follow that file. Where callers use a second call form
// (a plain function with the context first, a nullable context), a @JvmName overload serves it.

fun Context.getComparisonColor(o: Float, v: Float): Int {
    // If o is greater than v, the first color is returned; if v is greater, the second; if
    // they are equal, the third. With o=3 and v=5 the second color is returned. A NaN on
    // either side makes both comparisons false, so it also gives the third color.
    return if (o > v) getColor(2131099754) else if (v > o) getColor(2131099800) else getColor(2131099769)
}

/**
 * The fill under a chart line (ChartExtensions' mini chart calls it): DialogHelpersKt.java's
 * createBottomGradient under the name its callers use.
 */
fun Context.createBottomTopGradient(color: Int): GradientDrawable =
    // The fixed resource color sits at the bottom and the given color at the top. The color
    // argument is a color value, not a resource id.
    GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(ContextCompat.getColor(this, 2131099766), color))

/**
 * Returns a resolved color value, not a resource id, so the result can go straight to a view or
 * drawable.
 */
fun Context.getHabitTypeColor(type: HabitType?): Int {
    // A null type gets the same color as the default branch, so a new HabitType value falls
    // back to that color too.
    return when (type) {
        HabitType.NUTRITION -> getColor(2131099778)
        HabitType.MOVEMENT -> getColor(2131099765)
        HabitType.RECOVERY -> getColor(2131099791)
        HabitType.MINDFULNESS -> getColor(2131099762)
        HabitType.PROGRESS_METRIC_MEASUREMENT -> getColor(2131099788)
        else -> getColor(2131099767)
    }
}

fun Context.createHabitGradient(type: Int): GradientDrawable {
    // Types 1 to 4 each map to their own two-stop top-right to bottom-left gradient. Any other
    // int, including 0 or a negative value, gets the same fallback gradient.
    val colors = when (type) {
        // Each entry is a pair of color resource ids, resolved only when the drawable is built
        // below.
        1 -> intArrayOf(2131099791, 2131099762)
        2 -> intArrayOf(2131099762, 2131099778)
        3 -> intArrayOf(2131099765, 2131099762)
        4 -> intArrayOf(2131099778, 2131099791)
        else -> intArrayOf(2131099765, 2131099778)
    }
    // With type 2, the top-right corner takes the resolved color of 2131099762 and the bottom-left
    // that of 2131099778.
    return GradientDrawable(
        GradientDrawable.Orientation.TR_BL,
        intArrayOf(ContextCompat.getColor(this, colors[0]), ContextCompat.getColor(this, colors[1]))
    )
}

/**
 * Reaches showThreeButtonDialog through showTwoButtonDialog, so the same DialogManager gate
 * applies and a call made while another dialog shows is dropped.
 */
fun Context.showConfirmDialog(
    title: Int,
    message: Int,
    confirmButtonText: Int,
    cancelButtonText: Int,
    onSubmit: () -> Unit,
) {
    // A confirm dialog has a no-op negative action, so the negative button only cancels and
    // closes.
    showTwoButtonDialog(title, message, confirmButtonText, cancelButtonText, onSubmit, {})
}

fun Context.showTwoButtonDialog(
    titleRes: Int,
    messageRes: Int,
    positiveTextRes: Int,
    negativeTextRes: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // A two-button dialog is a three-button dialog with no neutral text. The neutral callback
    // is a no-op because that button is never added.
    showThreeButtonDialog(titleRes, messageRes, positiveTextRes, null, negativeTextRes, onPositiveClick, {}, onNegativeClick)
}

fun Context.showSimpleDialog(titleRes: Int, messageRes: Int, positiveTextRes: Int, positiveButtonPressed: () -> Unit) {
    // Only one managed dialog is shown at a time. While one is showing, this request is
    // dropped, not queued, so positiveButtonPressed never runs.
    if (!DialogManager.isDialogShowing()) {
        // Every dialog in this file uses this same theme resource, so changing it here alone makes
        // this dialog look different from the rest.
        val builder = MaterialAlertDialogBuilder(this, 2132082993)
        // Not cancelable, so back and outside taps do nothing and the positive button is the only
        // way to close it and reach onDialogClosed.
        builder.setMessage(messageRes).setCancelable(false).setPositiveButton(positiveTextRes) { _, _ ->
            positiveButtonPressed()
            DialogManager.onDialogClosed()
        }
        // The dialog is created through the manager so that isDialogShowing reflects it. Each
        // click handler calls onDialogClosed, which must run or later dialogs stay blocked.
        val dialog = DialogManager.createDialog(builder)
        dialog.setTitle(titleRes)
        // Only setFlags(8, 8) is applied here; this dialog lacks the addFlags(131200) call that
        // showLoginDialog and showThreeButtonDialog make.
        dialog.window?.setFlags(8, 8)
        dialog.show()
    }
}

fun showLoginDialog(context: Context, loginContent: LoginContent, negativeAction: () -> Unit, positiveAction: () -> Unit) {
    if (!DialogManager.isDialogShowing()) {
        val builder = MaterialAlertDialogBuilder(context, 2132082993)
        // Title and body come from loginContent as given, and with cancel turned off only the
        // dialog's buttons close it.
        builder.setMessage(loginContent.body).setCancelable(false)
        // The fallback dismiss button is added when the list is null or empty, so the dialog,
        // which is not cancelable, still has a button that closes it.
        if (loginContent.buttons.isNullOrEmpty()) {
            // The fallback button cancels the dialog itself before reporting the close; no login
            // or logout action runs.
            builder.setPositiveButton(context.getString(2132017468)) { di, _ ->
                di.cancel()
                DialogManager.onDialogClosed()
            }
        }
        // Only the first three entries are ever read. Further buttons are ignored, and two
        // buttons with the same variant take the same slot, so the later one replaces the
        // earlier.
        for (index in 0..2) {
            // getOrNull keeps a short list safe: with one entry, one button is added and the other
            // two indexes yield null.
            loginContent.buttons?.getOrNull(index)?.let { addLoginButton(context, builder, it, negativeAction, positiveAction) }
        }
        val dialog = DialogManager.createDialog(builder)
        dialog.setTitle(loginContent.title)
        // Flag 8 is FLAG_NOT_FOCUSABLE. Passing 8 as the mask too means only that bit is
        // changed and all other window flags are kept.
        dialog.window?.setFlags(8, 8)
        // 131200 is FLAG_ALT_FOCUSABLE_IM (0x20000) plus FLAG_DIM_BEHIND (0x80). Together
        // with the not-focusable flag set above, this lets the input method ignore the
        // dialog's window.
        dialog.window?.addFlags(131200)
        dialog.show()
    }
}

/**
 * messageRes is required while the title and all three texts may be null; a null title leaves the
 * dialog untitled.
 */
fun Context.showThreeButtonDialog(
    titleRes: Int?,
    messageRes: Int,
    positiveTextRes: Int?,
    neutralTextRes: Int?,
    negativeTextRes: Int?,
    positiveButtonPressed: () -> Unit,
    neutralButtonPressed: () -> Unit,
    negativeButtonPressed: () -> Unit,
) {
    // Nothing is built or shown while another managed dialog is up. Null text resources leave
    // that button slot out entirely.
    if (!DialogManager.isDialogShowing()) {
        val builder = MaterialAlertDialogBuilder(this, 2132082993)
        builder.setMessage(messageRes).setCancelable(false)
        // If all three texts are null, no button is added, and with cancel turned off nothing in
        // the dialog reaches onDialogClosed.
        if (positiveTextRes != null) {
            builder.setPositiveButton(positiveTextRes) { _, _ ->
                positiveButtonPressed()
                DialogManager.onDialogClosed()
            }
        }
        if (neutralTextRes != null) {
            builder.setNeutralButton(neutralTextRes) { _, _ ->
                neutralButtonPressed()
                DialogManager.onDialogClosed()
            }
        }
        if (negativeTextRes != null) {
            builder.setNegativeButton(negativeTextRes) { di, _ ->
                negativeButtonPressed()
                // Cancel runs after the caller's action, so any cancel listener sees the action's
                // effects. The positive and neutral handlers rely on the dialog's own dismissal
                // after a click instead.
                di.cancel()
                DialogManager.onDialogClosed()
            }
        }
        val dialog = DialogManager.createDialog(builder)
        if (titleRes != null) {
            dialog.setTitle(titleRes)
        }
        dialog.window?.setFlags(8, 8)
        dialog.window?.addFlags(131200)
        dialog.show()
    }
}

/**
 * Unlike the other dialogs, this one stays cancelable and takes ready strings instead of resource
 * ids.
 */
fun showAlertDialog(context: Context, title: String, text: String, acceptText: String) {
    if (!DialogManager.isDialogShowing()) {
        val builder = MaterialAlertDialogBuilder(context, 2132082993)
        // Back or an outside tap closes it through the cancel listener, which reports the close to
        // DialogManager just as the button does.
        builder.setTitle(title).setMessage(text).setOnCancelListener { DialogManager.onDialogClosed() }.setPositiveButton(acceptText) { di, _ ->
            di.cancel()
            DialogManager.onDialogClosed()
        }
        val dialog = DialogManager.createDialog(builder)
        dialog.window?.setFlags(8, 8)
        dialog.show()
    }
}

fun Context.showSignOutConfirmDialog(onSubmit: () -> Unit) {
    showConfirmDialog(2132017463, 2132017465, 2132017464, 2132017500, onSubmit)
}

@JvmName("showSignOutConfirmDialogFor")
fun showSignOutConfirmDialog(context: Context, onSubmit: () -> Unit) = context.showSignOutConfirmDialog(onSubmit)

fun Context.showDestructiveConfirmDialog(positiveButtonPressed: () -> Unit) {
    // Shares the cancel text resource with showSignOutConfirmDialog but differs in title, message
    // and confirm text.
    showConfirmDialog(2132017498, 2132017502, 2132017501, 2132017500, positiveButtonPressed)
}

fun Context.showErrorDialog(message: String) {
    val title = getString(2132017513)
    // No separator is added between the second string and message, so any spacing must come
    // from that resource. An empty message leaves the prefix unchanged.
    val text = getString(2132017631) + " " + getString(2132017407) + message
    // Goes through showAlertDialog, so this error dialog is cancelable and is dropped while
    // another managed dialog is showing.
    showAlertDialog(this, title, text, getString(2132017468))
}

@JvmName("showErrorDialogFor")
fun showErrorDialog(context: Context?, errorText: String) {
    // A null context shows nothing and gives no sign of it to the caller.
    context?.showErrorDialog(errorText)
}

/** The error dialog for a network (data) error; DialogHelpersKt.java names it showAltErrorDialog. */
fun Context.showNetworkErrorDialog(message: String) {
    // The title resource is the same one showErrorDialog uses, so both error dialogs share a
    // title.
    val title = getString(2132017513)
    // Same layout as showErrorDialog, differing only in the first message resource.
    val text = getString(2132017777) + " " + getString(2132017407) + message
    showAlertDialog(this, title, text, getString(2132017468))
}

@JvmName("showNetworkErrorDialogFor")
fun showNetworkErrorDialog(context: Context?, errorText: String) {
    // As with showErrorDialog, a null context shows nothing.
    context?.showNetworkErrorDialog(errorText)
}

private fun addLoginButton(
    context: Context,
    builder: MaterialAlertDialogBuilder,
    loginButton: LoginButton,
    logoutAction: () -> Unit,
    loginAction: () -> Unit,
) {
    if (loginButton.variant == LoginButtonVariant.POSITIVE) {
        // Positive, negative and neutral variants go to separate slots. A button whose variant
        // is none of these is added to no slot.
        builder.setPositiveButton(loginButton.label) { di, _ ->
            handleLoginButtonAction(context, loginButton, logoutAction, loginAction)
            // Cancels after the action, as the fallback button in showLoginDialog does, so the
            // action runs while the dialog is still on screen.
            di.cancel()
            DialogManager.onDialogClosed()
        }
    }
    if (loginButton.variant == LoginButtonVariant.NEGATIVE) {
        builder.setNegativeButton(loginButton.label) { _: DialogInterface, _: Int ->
            handleLoginButtonAction(context, loginButton, logoutAction, loginAction)
            // Unlike the positive and neutral login handlers, this one does not cancel the dialog. It
            // depends on the dialog closing itself after a button click.
            DialogManager.onDialogClosed()
        }
    }
    if (loginButton.variant == LoginButtonVariant.NEUTRAL) {
        builder.setNeutralButton(loginButton.label) { di, _ ->
            handleLoginButtonAction(context, loginButton, logoutAction, loginAction)
            di.cancel()
            DialogManager.onDialogClosed()
        }
    }
}

/**
 * Dispatches on the button's type first, so content.action is read only for ACTION buttons and
 * content.url only for URL buttons.
 */
private fun handleLoginButtonAction(context: Context, loginButton: LoginButton, logoutAction: () -> Unit, loginAction: () -> Unit) {
    when (loginButton.type) {
        LoginButtonType.ACTION -> {
            // A null action does nothing. A non-null action that matches neither case throws.
            when (loginButton.content.action) {
                // logoutAction and loginAction are the negativeAction and positiveAction given to
                // showLoginDialog, passed on in that order.
                ButtonAction.DISMISS_AND_LOGOUT -> logoutAction()
                ButtonAction.DISMISS_AND_LOGIN -> loginAction()
                null -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        }
        LoginButtonType.URL -> {
            // A URL that no installed activity can open only shows a long toast. Other
            // failures from startActivity are not caught.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(loginButton.content.url))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The toast shows a fixed resource string and does not include the URL.
                Toast.makeText(context, context.getString(2132017736), Toast.LENGTH_LONG).show()
            }
        }
        // Any LoginButtonType other than ACTION or URL throws instead of being ignored.
        else -> throw NoWhenBranchMatchedException()
    }
}

fun copyToClipboard(context: Context, text: CharSequence) {
    val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    val newPlainText = ClipData.newPlainText("label", text)
    // If the clipboard service is unavailable, the copy is silently skipped. The ClipData is
    // still built first.
    clipboardManager?.setPrimaryClip(newPlainText)
}

fun Context.showToast(text: String?) {
    // A duration of 1 is Toast.LENGTH_LONG.
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

@JvmName("showToastFor")
fun showToast(context: Context, text: String?) = context.showToast(text)

/**
 * Takes a non-null String, unlike showToast, which accepts null.
 */
fun Context.showShortToast(text: String) {
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/** The message for a network error; DialogHelpersKt.java names it getInfoText. */
fun Context.getDefaultErrorMessage(): String = getString(2132018105)

/**
 * A call with a non-null Context resolves to the more specific overload below, which returns
 * String; only nullable arguments land here and may yield null.
 */
@JvmName("getDefaultErrorMessageOrNull")
fun getDefaultErrorMessage(context: Context?): String? = context?.getDefaultErrorMessage()

@JvmName("getDefaultErrorMessageFor")
fun getDefaultErrorMessage(context: Context): String = context.getDefaultErrorMessage()

/** The message for a data error; DialogHelpersKt.java names it getAltErrorText. */
fun Context.getConnectionErrorMessage(): String =
    getString(2132017513) + " " + getString(2132017777) + " " + getString(2132017406)

/**
 * The extension above joins three strings with single spaces. The first is the error dialogs'
 * title resource, and the second is the first message resource of the network error dialog.
 */
@JvmName("getConnectionErrorMessageOrNull")
fun getConnectionErrorMessage(context: Context?): String? = context?.getConnectionErrorMessage()

@JvmName("getConnectionErrorMessageFor")
fun getConnectionErrorMessage(context: Context): String = context.getConnectionErrorMessage()

/** The message for any other error; DialogHelpersKt.java names it getErrorText. */
fun Context.getConfirmTitle(): String = getString(2132017513) + " " + getString(2132017631)

/**
 * getConfirmTitle above joins two strings with one space: the error title resource and the first
 * resource of showErrorDialog's text.
 */
@JvmName("getConfirmTitleOrNull")
fun getConfirmTitle(context: Context?): String? = context?.getConfirmTitle()

@JvmName("getConfirmTitleFor")
fun getConfirmTitle(context: Context): String = context.getConfirmTitle()

/** The theme color of attributeId; DialogHelpersKt.java names it resolveThemeAttribute. */
fun Context.getThemeColor(attributeId: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    // With resolveRefs true, references are followed to their final value, so an attribute
    // pointing at a color resource yields the color itself; passing a TypedValue lets a caller
    // reuse one.
    theme.resolveAttribute(attributeId, typedValue, resolveRefs)
    // The value is returned even if resolveAttribute fails. In that case data holds whatever
    // was already in the TypedValue, such as 0 for a fresh one.
    return typedValue.data
}

/**
 * Always uses the defaults: a fresh TypedValue and resolved references.
 */
@JvmName("getThemeColorFor")
fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

/** The secondary color of a habit type; DialogHelpersKt.java names it getHabitTypeSecondaryColor. */
fun getHabitTypeBackgroundColor(context: Context, habitType: HabitType?): Int {
    // A null type gets the same color as the default branch.
    return when (habitType) {
        // Covers the same five types as getHabitTypeColor, with its own fallback color for null or
        // any other value.
        HabitType.NUTRITION -> context.getColor(2131099777)
        HabitType.MOVEMENT -> context.getColor(2131099764)
        HabitType.RECOVERY -> context.getColor(2131099790)
        HabitType.MINDFULNESS -> context.getColor(2131099761)
        HabitType.PROGRESS_METRIC_MEASUREMENT -> context.getColor(2131099787)
        else -> context.getColor(2131099770)
    }
}
