/*
 * Abstract binding for a settings screen. It holds thirty views in all: switch-and-label pairs,
 * buttons, cards and divider views, with no bindable variables. A subclass resolves the views and
 * passes them by position to the constructor, which keeps each one in a final public field. bind
 * attaches the binding to a settings view that is already inflated. This class sets no state or
 * listeners on any of these widgets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Each switch and its text label are declared as adjacent fields, and the constructor fills
     * them in that same order.
     */
    @NonNull
    public final MaterialSwitch notificationsSwitch;
    @NonNull
    public final TextView notificationsLabel;
    @NonNull
    public final MaterialSwitch remindersSwitch;
    @NonNull
    public final TextView remindersLabel;
    @NonNull
    public final TextView reminderTimeLabel;
    @NonNull
    public final MaterialSwitch soundSwitch;
    @NonNull
    public final TextView soundLabel;
    @NonNull
    public final MaterialSwitch vibrateSwitch;
    @NonNull
    public final TextView vibrateLabel;
    /**
     * Filled from the constructor's resetButton argument.
     */
    @NonNull
    public final MaterialButton connectButton;
    @NonNull
    public final MaterialSwitch darkModeSwitch;
    @NonNull
    public final TextView darkModeLabel;
    /**
     * Declared as plain View, so callers get no widget-specific methods on these dividers.
     */
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final MaterialSwitch privacySwitch;
    @NonNull
    public final TextView privacyLabel;
    @NonNull
    public final MaterialSwitch analyticsSwitch;
    @NonNull
    public final TextView analyticsLabel;
    /**
     * Filled from the constructor's exportButton argument.
     */
    @NonNull
    public final MaterialButton moreInfoButton;
    @NonNull
    public final MaterialCardView exportCard;
    @NonNull
    public final TextView exportLabel;
    @NonNull
    public final android.view.View sectionDivider;
    @NonNull
    public final MaterialSwitch betaSwitch;
    @NonNull
    public final TextView betaLabel;
    /**
     * The cards are MaterialCardView containers; this class exposes nothing inside them as
     * separate fields.
     */
    @NonNull
    public final MaterialCardView profileCard;
    @NonNull
    public final android.view.View profileDivider;
    @NonNull
    public final MaterialCardView accountCard;
    @NonNull
    public final android.view.View accountDivider;
    @NonNull
    public final TextView versionLabel;
    @NonNull
    public final android.view.View footerDivider;

    /**
     * All thirty parameters are matched purely by position. Two are renamed when stored:
     * resetButton becomes connectButton and exportButton becomes moreInfoButton. A subclass must
     * keep this exact order or views land in the wrong fields.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.materialswitch.MaterialSwitch notificationsSwitch
        , android.widget.TextView notificationsLabel
        , com.google.android.material.materialswitch.MaterialSwitch remindersSwitch
        , android.widget.TextView remindersLabel
        , android.widget.TextView reminderTimeLabel
        , com.google.android.material.materialswitch.MaterialSwitch soundSwitch
        , android.widget.TextView soundLabel
        , com.google.android.material.materialswitch.MaterialSwitch vibrateSwitch
        , android.widget.TextView vibrateLabel
        , com.google.android.material.button.MaterialButton resetButton
        , com.google.android.material.materialswitch.MaterialSwitch darkModeSwitch
        , android.widget.TextView darkModeLabel
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , com.google.android.material.materialswitch.MaterialSwitch privacySwitch
        , android.widget.TextView privacyLabel
        , com.google.android.material.materialswitch.MaterialSwitch analyticsSwitch
        , android.widget.TextView analyticsLabel
        , com.google.android.material.button.MaterialButton exportButton
        , com.google.android.material.card.MaterialCardView exportCard
        , android.widget.TextView exportLabel
        , android.view.View sectionDivider
        , com.google.android.material.materialswitch.MaterialSwitch betaSwitch
        , android.widget.TextView betaLabel
        , com.google.android.material.card.MaterialCardView profileCard
        , android.view.View profileDivider
        , com.google.android.material.card.MaterialCardView accountCard
        , android.view.View accountDivider
        , android.widget.TextView versionLabel
        , android.view.View footerDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsSwitch = notificationsSwitch;
        this.notificationsLabel = notificationsLabel;
        this.remindersSwitch = remindersSwitch;
        this.remindersLabel = remindersLabel;
        this.reminderTimeLabel = reminderTimeLabel;
        this.soundSwitch = soundSwitch;
        this.soundLabel = soundLabel;
        this.vibrateSwitch = vibrateSwitch;
        this.vibrateLabel = vibrateLabel;
        this.connectButton = resetButton;
        this.darkModeSwitch = darkModeSwitch;
        this.darkModeLabel = darkModeLabel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.privacySwitch = privacySwitch;
        this.privacyLabel = privacyLabel;
        this.analyticsSwitch = analyticsSwitch;
        this.analyticsLabel = analyticsLabel;
        this.moreInfoButton = exportButton;
        this.exportCard = exportCard;
        this.exportLabel = exportLabel;
        this.sectionDivider = sectionDivider;
        this.betaSwitch = betaSwitch;
        this.betaLabel = betaLabel;
        this.profileCard = profileCard;
        this.profileDivider = profileDivider;
        this.accountCard = accountCard;
        this.accountDivider = accountDivider;
        this.versionLabel = versionLabel;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static SettingsBinding bind(@NonNull android.view.View view) {
        // Default-component overload of bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Creates the binding for an existing view from the settings layout resource and casts it
        // to this type.
        return (SettingsBinding)bind(component, view, 2131558801);
    }
}
