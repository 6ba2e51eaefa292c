/*
 * A process-wide flag held in an object, tied to no activity, so every screen that asks reads the
 * same value.
 */
package dialogs

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Keeps at most one managed dialog on screen: a dialog made through [createDialog] counts as
 * showing until one of its buttons calls [onDialogClosed].
 */
object DialogManager {
    private var dialogShowing = false

    fun isDialogShowing(): Boolean = dialogShowing

    fun createDialog(builder: MaterialAlertDialogBuilder): AlertDialog {
        // Set when the dialog is built, before show() and even if show() is never called; only
        // onDialogClosed clears it.
        dialogShowing = true
        return builder.create()
    }

    fun onDialogClosed() {
        dialogShowing = false
    }
}
