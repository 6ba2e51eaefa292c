/*
 * Builds app dialogs, toasts and clipboard copies, and looks up theme and habit-type colors, all
 * as static helpers that take a Context as their first argument. Every dialog path follows one
 * pattern: check DialogManager.INSTANCE.isDialogShowing(), build a MaterialAlertDialogBuilder with
 * one fixed theme resource, pass it to DialogManager.createDialog, set window flags and show. A
 * request made while isDialogShowing() is true is dropped, not queued. Button listeners run the
 * caller's Function0 and then call DialogManager.onDialogClosed. The confirm helpers nest: the
 * sign-out and destructive confirms call showConfirmDialog, which calls showTwoButtonDialog, which
 * calls showThreeButtonDialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zalvoza.core.data.model.habits.HabitType;
import com.zalvoza.core.data.model.user.ButtonAction;
import com.zalvoza.core.data.model.user.LoginButton;
import com.zalvoza.core.data.model.user.LoginButtonType;
import com.zalvoza.core.data.model.user.LoginButtonVariant;
import com.zalvoza.core.data.model.user.LoginContent;

import dialogs.DialogManager;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds only static members and is never instantiated here. Each public method works like an
 * extension function, so its Context parameter is null-checked under the receiver name before any
 * lookup.
 */
public abstract class DialogHelpersKt {
    /**
     * Picks one of three colors by comparing o with v: o greater gives the first, v greater gives
     * the second, and anything else gives the third. Equal values land in the third branch, and so
     * does a NaN on either side, because both comparisons are then false. For example, o = 2.5
     * with v = 2.5, and o = NaN with v = 1, both return the third color.
     */
    public static final int getComparisonColor(Context context, float o, float v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        return o > v ? context.getColor(2131099754) : v > o ? context.getColor(2131099800) : context.getColor(2131099769);
    }

    /**
     * Maps each listed HabitType constant to its own color resource. A null type and any constant
     * without a case share one fallback color, so a newly added HabitType gets that fallback until
     * a case is written for it.
     */
    public static final int getHabitTypeColor(Context context, HabitType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        // Checked before the switch because switching on a null enum reference throws
        // NullPointerException.
        if (type == null) {
            return context.getColor(2131099767);
        }
        switch (type) {
            case NUTRITION:
                return context.getColor(2131099778);
            case MOVEMENT:
                return context.getColor(2131099765);
            case RECOVERY:
                return context.getColor(2131099791);
            case MINDFULNESS:
                return context.getColor(2131099762);
            case PROGRESS_METRIC_MEASUREMENT:
                return context.getColor(2131099788);
            default:
                return context.getColor(2131099767);
        }
    }

    /**
     * Builds a two-color gradient running from top-right to bottom-left for integer habit types 1
     * to 4, and a default pair for every other value, including 0 and negatives. The colors reuse
     * getHabitTypeColor's resources: type 1 runs from the RECOVERY color to the MINDFULNESS color,
     * type 4 from NUTRITION to RECOVERY, and the default from MOVEMENT to NUTRITION. A new
     * drawable is created on every call, so callers can change it without affecting other views.
     */
    public static final GradientDrawable createHabitGradient(Context context, int type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        return type != 1 ? type != 2 ? type != 3 ? type != 4 ? new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{ContextCompat.getColor(context, 2131099765), ContextCompat.getColor(context, 2131099778)}) : new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{ContextCompat.getColor(context, 2131099778), ContextCompat.getColor(context, 2131099791)}) : new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{ContextCompat.getColor(context, 2131099765), ContextCompat.getColor(context, 2131099762)}) : new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{ContextCompat.getColor(context, 2131099762), ContextCompat.getColor(context, 2131099778)}) : new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{ContextCompat.getColor(context, 2131099791), ContextCompat.getColor(context, 2131099762)});
    }

    /**
     * Returns a label string for integer types 1 to 4 and a shared fallback label for any other
     * value. It uses the same numbering as createHabitGradient, getTypeColor and
     * getTypeColorVariant: type 2 resolves its own string, while 0 and 5 both resolve the
     * fallback.
     */
    public static final String getHabitTypeLabel(Context context, int type) {
        String string;
        String expression;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        string = context.getString(2132017288);
                        expression = "getString(...)";
                    } else {
                        string = context.getString(2132017457);
                        expression = "getString(...)";
                    }
                } else {
                    string = context.getString(2132018180);
                    expression = "getString(...)";
                }
            } else {
                string = context.getString(2132017647);
                expression = "getString(...)";
            }
        } else {
            string = context.getString(2132018338);
            expression = "getString(...)";
        }
        // Every branch sets expression to the same text, so this one check covers whichever string
        // was chosen and names getString in the message if that string were null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }

    /**
     * Shows a title, a message, and positive and negative buttons. The negative action is a no-op,
     * so pressing that button only cancels the dialog and reports the close to DialogManager.
     */
    public static final void showConfirmDialog(Context context, int titleRes, int messageRes, int positiveTextRes, int negativeTextRes, Function0 positiveButtonPressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "positiveButtonPressed");
        showTwoButtonDialog(context, titleRes, messageRes, positiveTextRes, negativeTextRes, positiveButtonPressed, () -> emptyNegativeAction());
    }

    /**
     * Delegates with a null neutral text, so showThreeButtonDialog adds no neutral button. The
     * no-op neutral lambda is passed only because that parameter must not be null. The int
     * resources are boxed because the three-button form uses null to mean an absent button or
     * title.
     */
    public static final void showTwoButtonDialog(Context context, int titleRes, int messageRes, int positiveTextRes, int negativeTextRes, Function0 positiveButtonPressed, Function0 negativeButtonPressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "positiveButtonPressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativeButtonPressed, "negativeButtonPressed");
        showThreeButtonDialog(context, Integer.valueOf(titleRes), messageRes, Integer.valueOf(positiveTextRes), null, Integer.valueOf(negativeTextRes), positiveButtonPressed, () -> emptyNeutralAction(), negativeButtonPressed);
    }

    /**
     * Shows a single-button dialog that cannot be cancelled, so the back key cannot close it and
     * the positive button is the only way out. Unlike showThreeButtonDialog, it sets only the
     * first window flag and not the additional bits.
     */
    public static final void showSimpleDialog(Context context, int titleRes, int messageRes, int positiveTextRes, Function0 positiveButtonPressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "positiveButtonPressed");
        DialogManager dialogManager = DialogManager.INSTANCE;
        if (!dialogManager.isDialogShowing()) {
            // The second constructor argument is the theme overlay resource that every dialog
            // built in this class shares.
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 2132082993);
            builder.setMessage(messageRes).setCancelable(false).setPositiveButton(positiveTextRes, (di, which) -> onPositiveClicked(positiveButtonPressed, di, which));
            final AlertDialog dialog = dialogManager.createDialog(builder);
            // Set on the dialog instance returned by createDialog rather than through the builder.
            dialog.setTitle(titleRes);
            Window window = dialog.getWindow();
            if (window != null) {
                // Passing the same value as flags and mask turns that one bit on and leaves every
                // other window flag unchanged. getWindow can return null, hence the guard.
                window.setFlags(8, 8);
            }
            dialog.show();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled from LoginContent: the body becomes the message,
     * the title becomes the title, and only the first three entries of the button list become
     * buttons, so later entries are ignored. Each entry is placed by its variant, and the builder
     * has one slot per variant, so a later entry with the same variant replaces an earlier one.
     * For example, [POSITIVE A, POSITIVE B] shows only B.
     */
    public static final void showLoginDialog(Context context, LoginContent loginContent, Function0 logoutAction, Function0 loginAction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginContent, "loginContent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutAction, "logoutAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginAction, "loginAction");
        DialogManager dialogManager = DialogManager.INSTANCE;
        if (!dialogManager.isDialogShowing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 2132082993);
            builder.setMessage(loginContent.getBody()).setCancelable(false);
            List<LoginButton> buttons = loginContent.getButtons();
            // The fallback dismiss button is added when the list is null or empty, so the dialog,
            // which is not cancelable, still has a button that closes it.
            if (buttons == null || buttons.isEmpty()) {
                builder.setPositiveButton(context.getString(2132017468), (di, which) -> {
                    onDismissClicked(di, which);
                });
            }
            // getButtons is read again before each index. getOrNull returns null past the end, so
            // a one-entry list adds only the first button and skips the other two blocks.
            buttons = loginContent.getButtons();
            LoginButton firstButton = buttons != null ? (LoginButton) kotlin.collections.CollectionsKt.getOrNull(buttons, 0) : null;
            if (firstButton != null) {
                addLoginButton(context, builder, firstButton, logoutAction, loginAction);
            }
            buttons = loginContent.getButtons();
            LoginButton secondButton = buttons != null ? (LoginButton) kotlin.collections.CollectionsKt.getOrNull(buttons, 1) : null;
            if (secondButton != null) {
                addLoginButton(context, builder, secondButton, logoutAction, loginAction);
            }
            buttons = loginContent.getButtons();
            LoginButton thirdButton = buttons != null ? (LoginButton) kotlin.collections.CollectionsKt.getOrNull(buttons, 2) : null;
            if (thirdButton != null) {
                addLoginButton(context, builder, thirdButton, logoutAction, loginAction);
            }
            final AlertDialog dialog = dialogManager.createDialog(builder);
            dialog.setTitle(loginContent.getTitle());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(8, 8);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // addFlags ORs these bits on top of the bit set just above. Both window calls run
                // before show, so the flags are in place when the window first appears.
                window2.addFlags(131200);
            }
            dialog.show();
        }
    }

    /**
     * Returns Unit so that a Function0 can be passed where no neutral button will exist.
     */
    private static final Unit emptyNeutralAction() {
        return Unit.INSTANCE;
    }

    /**
     * Click handler for showSimpleDialog: the caller's callback runs first, then the close is
     * reported. AlertDialog's own button handling dismisses the dialog; this method does not.
     */
    private static final void onPositiveClicked(Function0 positiveButtonPressed, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "$positiveButtonPressed");
        positiveButtonPressed.invoke();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Used by showConfirmDialog as the negative action, so that button does nothing beyond closing
     * the dialog.
     */
    private static final Unit emptyNegativeAction() {
        return Unit.INSTANCE;
    }

    /**
     * Handler for the login dialog's fallback button. It cancels the dialog and reports the close
     * without running any caller action.
     */
    private static final void onDismissClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Central builder for the resource-based message dialogs. A null positive, neutral or negative
     * text leaves that button out, and a null title leaves the dialog untitled, but all three
     * callbacks must still be non-null and the message resource is required. For example,
     * showTwoButtonDialog passes a null neutral text, which gives a dialog with only positive and
     * negative buttons.
     */
    public static final void showThreeButtonDialog(Context context, Integer titleRes, int messageRes, Integer positiveTextRes, Integer neutralTextRes, Integer negativeTextRes, final Function0 positiveButtonPressed, final Function0 neutralButtonPressed, final Function0 negativeButtonPressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "positiveButtonPressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neutralButtonPressed, "neutralButtonPressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativeButtonPressed, "negativeButtonPressed");
        DialogManager dialogManager = DialogManager.INSTANCE;
        if (!dialogManager.isDialogShowing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 2132082993);
            builder.setMessage(messageRes).setCancelable(false);
            if (positiveTextRes != null) {
                builder.setPositiveButton(positiveTextRes.intValue(), (di, which) -> {
                    onPositiveButtonClicked(positiveButtonPressed, di, which);
                });
            }
            if (neutralTextRes != null) {
                builder.setNeutralButton(neutralTextRes.intValue(), (di, which) -> {
                    onNeutralButtonClicked(neutralButtonPressed, di, which);
                });
            }
            if (negativeTextRes != null) {
                builder.setNegativeButton(negativeTextRes.intValue(), (di, which) -> {
                    onNegativeButtonClicked(negativeButtonPressed, di, which);
                });
            }
            final AlertDialog dialog = dialogManager.createDialog(builder);
            // The title is applied after creation and only when a resource was given.
            if (titleRes != null) {
                dialog.setTitle(titleRes.intValue());
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(8, 8);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.addFlags(131200);
            }
            dialog.show();
        }
    }

    /**
     * Button handler for showAlertDialog. It cancels the dialog, which runs the OnCancelListener
     * set on the builder, then reports the close itself.
     */
    private static final void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Takes ready strings instead of resource ids and leaves the dialog cancelable. A back press
     * therefore closes it without a button click, and the OnCancelListener reports that close to
     * DialogManager.
     */
    public static final void showAlertDialog(Context context, String title, String message, String buttonText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        DialogManager dialogManager = DialogManager.INSTANCE;
        if (!dialogManager.isDialogShowing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 2132082993);
            builder.setTitle(title).setMessage(message).setOnCancelListener(di -> dialogManager.onDialogClosed()).setPositiveButton(buttonText, (di, which) -> {
                onCancelClicked(di, which);
            });
            final Dialog dialog = dialogManager.createDialog(builder);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(8, 8);
            }
            dialog.show();
        }
    }

    /**
     * A confirm dialog with fixed title, message and button resources. Its negative-text resource
     * is the same one that showDestructiveConfirmDialog uses.
     */
    public static final void showSignOutConfirmDialog(Context context, Function0 positiveButtonPressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "positiveButtonPressed");
        showConfirmDialog(context, 2132017463, 2132017465, 2132017464, 2132017500, positiveButtonPressed);
    }

    /**
     * Same flow as showSignOutConfirmDialog with a different title, message and positive text, and
     * the same negative text.
     */
    public static final void showDestructiveConfirmDialog(Context context, Function0 positiveButtonPressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "positiveButtonPressed");
        showConfirmDialog(context, 2132017498, 2132017502, 2132017501, 2132017500, positiveButtonPressed);
    }

    /**
     * Builds the message as the first resource string, a space, the second resource string, and
     * then errorText with no separator, so errorText E42 is appended directly after the second
     * string. The title reuses the resource read by getErrorText, and the button text reuses the
     * one on showLoginDialog's fallback button.
     */
    public static final void showErrorDialog(Context context, String errorText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorText, "errorText");
        String title = context.getString(2132017513);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = context.getString(2132017631) + " " + context.getString(2132017407) + errorText;
        String buttonText = context.getString(2132017468);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
        showAlertDialog(context, title, message, buttonText);
    }

    /**
     * Same composition as showErrorDialog, but with a different first message string. The title,
     * the second string and the button text are shared.
     */
    public static final void showAltErrorDialog(Context context, String errorText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorText, "errorText");
        String title = context.getString(2132017513);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = context.getString(2132017777) + " " + context.getString(2132017407) + errorText;
        String buttonText = context.getString(2132017468);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
        showAlertDialog(context, title, message, buttonText);
    }

    /**
     * Places one LoginButton in the builder slot that matches its variant. The three checks are
     * independent, so at most one matches, and a variant outside the three adds nothing. Each
     * listener captures the button so the click can read its type and content later.
     */
    private static final void addLoginButton(final Context context, com.google.android.material.dialog.MaterialAlertDialogBuilder builder, final LoginButton loginButton, final Function0 logoutAction, final Function0 loginAction) {
        if (loginButton.getVariant() == LoginButtonVariant.POSITIVE) {
            builder.setPositiveButton(loginButton.getLabel(), (di, which) -> onPositiveLoginClicked(context, loginButton, logoutAction, loginAction, di, which));
        }
        if (loginButton.getVariant() == LoginButtonVariant.NEGATIVE) {
            builder.setNegativeButton(loginButton.getLabel(), (di, which) -> {
                onNegativeLoginClicked(context, loginButton, logoutAction, loginAction, di, which);
            });
        }
        if (loginButton.getVariant() == LoginButtonVariant.NEUTRAL) {
            builder.setNeutralButton(loginButton.getLabel(), (di, which) -> {
                onNeutralLoginClicked(context, loginButton, logoutAction, loginAction, di, which);
            });
        }
    }

    /**
     * Callback first, then the close is reported. The dismiss comes from AlertDialog's button
     * handling, not from a cancel call.
     */
    private static final void onPositiveButtonClicked(Function0 positiveButtonPressed, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveButtonPressed, "$positiveButtonPressed");
        positiveButtonPressed.invoke();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Neutral counterpart of onPositiveButtonClicked, with the same callback-then-report order and
     * no explicit cancel.
     */
    private static final void onNeutralButtonClicked(Function0 neutralButtonPressed, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neutralButtonPressed, "$neutralButtonPressed");
        neutralButtonPressed.invoke();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Runs the caller's callback before cancel, so the callback executes while the dialog is still
     * attached. cancel then runs any OnCancelListener on the dialog before the close is reported.
     */
    private static final void onNegativeButtonClicked(Function0 negativeButtonPressed, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativeButtonPressed, "$negativeButtonPressed");
        negativeButtonPressed.invoke();
        dialogInterface.cancel();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Runs the button's action, then cancels the dialog and reports the close. Because the action
     * runs first, an exception from handleLoginButtonAction propagates before cancel or
     * onDialogClosed is reached.
     */
    private static final void onPositiveLoginClicked(Context context, LoginButton loginButton, Function0 logoutAction, Function0 loginAction, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_addButton");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginButton, "$button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutAction, "$logoutAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginAction, "$loginAction");
        handleLoginButtonAction(context, loginButton, logoutAction, loginAction);
        dialogInterface.cancel();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Runs the action and reports the close without calling cancel. The dialog closes through
     * AlertDialog's button handling, so no cancel path is taken.
     */
    private static final void onNegativeLoginClicked(Context context, LoginButton loginButton, Function0 logoutAction, Function0 loginAction, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_addButton");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginButton, "$button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutAction, "$logoutAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginAction, "$loginAction");
        handleLoginButtonAction(context, loginButton, logoutAction, loginAction);
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Neutral counterpart of onPositiveLoginClicked with the same order: action, then cancel, then
     * report.
     */
    private static final void onNeutralLoginClicked(Context context, LoginButton loginButton, Function0 logoutAction, Function0 loginAction, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_addButton");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginButton, "$button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutAction, "$logoutAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginAction, "$loginAction");
        handleLoginButtonAction(context, loginButton, logoutAction, loginAction);
        dialogInterface.cancel();
        DialogManager.INSTANCE.onDialogClosed();
    }

    /**
     * Dispatches on the button's type. ACTION buttons run logoutAction or loginAction according to
     * the content's action, and URL buttons open the content's URL with an
     * android.intent.action.VIEW intent. A null action does nothing, while an enum constant with
     * no case here throws NoWhenBranchMatchedException, which escapes into the click handler.
     */
    private static final void handleLoginButtonAction(Context context, LoginButton loginButton, Function0 logoutAction, Function0 loginAction) {
        LoginButtonType type = loginButton.getType();
        switch (type) {
            case ACTION: {
                ButtonAction action = loginButton.getContent().getAction();
                if (action != null) {
                    switch (action) {
                        case DISMISS_AND_LOGOUT:
                            logoutAction.invoke();
                            break;
                        case DISMISS_AND_LOGIN:
                            loginAction.invoke();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            }
            case URL: {
                Uri parse = Uri.parse(loginButton.getContent().getUrl());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // If no installed app can handle the URL, startActivity throws
                // ActivityNotFoundException. It is caught here and shown as a long toast with a
                // fixed message, so the click does not crash.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(2132017736), 1).show();
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Copies text as a plain-text clip labelled "label". When getSystemService returns no
     * clipboard service, the copy is skipped and the caller gets no error.
     */
    public static final void copyToClipboard(Context context, CharSequence text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        ClipboardManager clipboardManager = ContextCompat.getSystemService(context, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText("label", text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
    }

    /**
     * Passes duration 1; showShortToast differs only by passing 0.
     */
    public static final void showToast(Context context, String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        Toast.makeText(context, text, 1).show();
    }

    public static final void showShortToast(Context context, String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        Toast.makeText(context, text, 0).show();
    }

    /**
     * Resolves attr against the context's theme into typedValue and returns its data field. The
     * boolean result of resolveAttribute is not checked, so an attribute missing from the theme
     * returns whatever data typedValue already held, which is 0 for a fresh TypedValue. With
     * resolveRefs true, a reference is followed to its final value before data is read. The
     * caller's typedValue is overwritten, so its type can be inspected afterwards.
     */
    public static final int resolveThemeAttribute(Context context, int attr, TypedValue typedValue, boolean resolveRefs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedValue, "typedValue");
        context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);
        return typedValue.data;
    }

    // Bits set in mask mark arguments that take their default value
    public static int resolveThemeAttribute$default(Context context, int attr, TypedValue typedValue, boolean resolveRefs, int mask, Object handler) {
        // For example, mask 6 replaces typedValue with a new TypedValue and resolveRefs with true,
        // while mask 2 replaces only typedValue and keeps the caller's resolveRefs.
        return resolveThemeAttribute(context, attr, (mask & 2) != 0 ? new TypedValue() : typedValue, (mask & 4) != 0 ? true : resolveRefs);
    }

    /**
     * Joins showErrorDialog's title string and first message string with one space, with no error
     * detail appended.
     */
    public static final String getErrorText(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getString(2132017513) + " " + context.getString(2132017631);
    }

    /**
     * Uses the same 1-to-4 numbering as getHabitTypeLabel. Every other value, including 0, returns
     * the fallback color.
     */
    public static final int getTypeColor(Context context, int type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        return type != 1 ? type != 2 ? type != 3 ? type != 4 ? context.getColor(2131099720) : context.getColor(2131099751) : context.getColor(2131099780) : context.getColor(2131099758) : context.getColor(2131099797);
    }

    /**
     * Parallel mapping to getTypeColor, with its own color for each of types 1 to 4 and its own
     * fallback for every other value.
     */
    public static final int getTypeColorVariant(Context context, int type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        return type != 1 ? type != 2 ? type != 3 ? type != 4 ? context.getColor(2131099719) : context.getColor(2131099750) : context.getColor(2131099779) : context.getColor(2131099757) : context.getColor(2131099796);
    }

    /**
     * Returns a new vertical gradient whose first color, drawn at the bottom, is a fixed resource,
     * and whose last color, at the top, is the caller's color. That color is used as an already
     * resolved ARGB int, not a resource id.
     */
    public static final GradientDrawable createBottomGradient(Context context, int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{ContextCompat.getColor(context, 2131099766), color});
    }

    /**
     * Same shape as getHabitTypeColor, with a second color per HabitType. A null or unmatched type
     * falls back to one shared color.
     */
    public static final int getHabitTypeSecondaryColor(Context context, HabitType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        if (type == null) {
            return context.getColor(2131099770);
        }
        switch (type) {
            case NUTRITION:
                return context.getColor(2131099777);
            case MOVEMENT:
                return context.getColor(2131099764);
            case RECOVERY:
                return context.getColor(2131099790);
            case MINDFULNESS:
                return context.getColor(2131099761);
            case PROGRESS_METRIC_MEASUREMENT:
                return context.getColor(2131099787);
            default:
                return context.getColor(2131099770);
        }
    }

    /**
     * Joins the shared error title, the alternate message string and a third string, each
     * separated by a single space.
     */
    public static final String getAltErrorText(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getString(2132017513) + " " + context.getString(2132017777) + " " + context.getString(2132017406);
    }

    /**
     * Returns one fixed string resource. The checkNotNullExpressionValue call names getString in
     * its message if the lookup yields null.
     */
    public static final String getInfoText(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(2132018105);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
