/*
 * Abstract binding for a status panel with eleven views, each exposed as a public final field:
 * three text views, five material buttons, a circular progress indicator, a RelativeLayout and a
 * LinearLayout. It declares no variables. The static inflate helpers inflate the layout resource
 * through ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class StatusPanelBinding extends ViewDataBinding {

    @NonNull
    public final TextView caloriesText;
    @NonNull
    public final MaterialButton workoutControlButton;
    @NonNull
    public final TextView heartRateText;
    @NonNull
    public final MaterialButton setControlButton;
    @NonNull
    public final MaterialButton chatButton;
    @NonNull
    public final MaterialButton screenRotationButton;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final MaterialButton settingsButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Arguments are stored by position, not by name. statusText goes to caloriesText,
     * primaryButton to workoutControlButton, detailText to heartRateText, secondaryButton to
     * setControlButton, retryButton to chatButton, cancelButton to screenRotationButton and
     * actionButton to settingsButton; the rest keep their names.
     */
    protected StatusPanelBinding(Object component, View root, int fieldCount, TextView statusText, MaterialButton primaryButton, TextView detailText, MaterialButton secondaryButton, MaterialButton retryButton, MaterialButton cancelButton, CircularProgressIndicator progressIndicator, TextView messageText, MaterialButton actionButton, RelativeLayout contentLayout, LinearLayout buttonRow) {
        super(component, root, fieldCount);
        this.caloriesText = statusText;
        this.workoutControlButton = primaryButton;
        this.heartRateText = detailText;
        this.setControlButton = secondaryButton;
        this.chatButton = retryButton;
        this.screenRotationButton = cancelButton;
        this.progressIndicator = progressIndicator;
        this.messageText = messageText;
        this.settingsButton = actionButton;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
    }

    @NonNull
    public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes a null component to the four-argument overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if inflateInternal yields a different binding type for this
        // layout.
        return (StatusPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131558842, parent, attachToParent, component);
    }

}
