/*
 * Abstract binding for the portrait workout-controller layout that exposes two barriers, three
 * text views, a divider, four material buttons, a circular progress indicator and a button
 * container. Instances come from the inflate overloads, which hand
 * fragment_workout_controller_portrait to the data-binding library. A concrete subclass supplies
 * the views through the protected constructor by position. No variables are declared, so this type
 * only holds view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProgressActionsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * All twelve view fields are final and are set once in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    @NonNull
    public final android.widget.TextView caloriesText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView heartRateText;
    @NonNull
    public final com.google.android.material.button.MaterialButton skipPreviousButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton setControlButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton skipNextButton;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    @NonNull
    public final com.google.android.material.button.MaterialButton workoutControlButton;
    @NonNull
    public final android.widget.LinearLayout buttonContainer;
  // Static Methods
    @NonNull
    public static ProgressActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so both overloads share a single path.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ProgressActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout and returns its binding, and the cast narrows that
        // binding to this type. attachToRoot controls whether the view joins root.
        return (ProgressActionsBinding)androidx.databinding.ViewDataBinding.<ProgressActionsBinding>inflateInternal(inflater, com.zalvoza.lorlera.R.layout.fragment_workout_controller_portrait, root, attachToRoot, component);
    }
    /**
     * Parameter names differ from the fields they fill. TitleText goes to caloriesText,
     * SubtitleText to heartRateText, CancelButton to skipPreviousButton, ConfirmButton to
     * setControlButton, RetryButton to skipNextButton and ActionButton to workoutControlButton.
     * Only position counts, so a caller has to follow this order exactly.
     */
    protected ProgressActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier TopBarrier
        , android.widget.TextView TitleText
        , android.view.View Divider
        , android.widget.TextView SubtitleText
        , com.google.android.material.button.MaterialButton CancelButton
        , com.google.android.material.button.MaterialButton ConfirmButton
        , com.google.android.material.button.MaterialButton RetryButton
        , com.google.android.material.progressindicator.CircularProgressIndicator ProgressIndicator
        , android.widget.TextView MessageText
        , androidx.constraintlayout.widget.Barrier BottomBarrier
        , com.google.android.material.button.MaterialButton ActionButton
        , android.widget.LinearLayout ButtonContainer
        ) {
        // super runs before any field is assigned. The library's base state therefore exists
        // before these references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = TopBarrier;
        this.caloriesText = TitleText;
        this.divider = Divider;
        this.heartRateText = SubtitleText;
        this.skipPreviousButton = CancelButton;
        this.setControlButton = ConfirmButton;
        this.skipNextButton = RetryButton;
        this.progressIndicator = ProgressIndicator;
        this.messageText = MessageText;
        this.bottomBarrier = BottomBarrier;
        this.workoutControlButton = ActionButton;
        this.buttonContainer = ButtonContainer;
    }
}
