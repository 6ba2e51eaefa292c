/*
 * Holds final references to the views of one inflated layout: two text views, seven material
 * buttons and a toggle group. Callers get an instance from the static inflate overloads, which
 * pass the layout resource to the data-binding library. The library then builds the concrete
 * binding, whose constructor hands each view to the protected constructor here in a fixed order.
 * No variables are declared, so this type only exposes views and binds no data.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ButtonGroupBinding extends androidx.databinding.ViewDataBinding {
    /**
     * All ten view fields are final and are assigned only in the constructor, so each one keeps
     * the view object it was given for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton thirdButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton fourthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton fifthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton sixthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton seventhButton;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;
  // Static Methods
    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component, so both entry points
        // reach the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the fragment_progress_emoji layout to the library, which inflates it and returns
        // its binding, and the cast narrows that binding to this type. As with LayoutInflater,
        // attachToRoot decides whether the inflated view is added to root.
        return (ButtonGroupBinding)androidx.databinding.ViewDataBinding.<ButtonGroupBinding>inflateInternal(inflater, com.zalvoza.lorlera.R.layout.fragment_progress_emoji, root, attachToRoot, component);
    }
    /**
     * Views are stored by position, not by name, so a subclass must pass them in this order:
     * status text, the seven buttons, label text, then the toggle group.
     */
    protected ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView StatusText
        , com.google.android.material.button.MaterialButton FirstButton
        , com.google.android.material.button.MaterialButton SecondButton
        , com.google.android.material.button.MaterialButton ThirdButton
        , com.google.android.material.button.MaterialButton FourthButton
        , com.google.android.material.button.MaterialButton FifthButton
        , com.google.android.material.button.MaterialButton SixthButton
        , com.google.android.material.button.MaterialButton SeventhButton
        , android.widget.TextView LabelText
        , com.google.android.material.button.MaterialButtonToggleGroup ToggleGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = StatusText;
        this.firstButton = FirstButton;
        this.secondButton = SecondButton;
        this.thirdButton = ThirdButton;
        this.fourthButton = FourthButton;
        this.fifthButton = FifthButton;
        this.sixthButton = SixthButton;
        this.seventhButton = SeventhButton;
        this.labelText = LabelText;
        this.toggleGroup = ToggleGroup;
    }
}
