/*
 * Holds a toggle group with yeah and nope buttons, start and end labels, an image, a subtitle, a
 * value text and a divider view. Subclass constructors pass the views in. The inflate overloads
 * have the data-binding library inflate the layout by id and return the concrete binding cast to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleButtonsBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final TextView labelEnd;
    @NonNull
    public final TextView labelStart;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialButton yeahButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final MaterialButton nopeButton;

    /**
     * Three parameters are renamed on storage: iconView goes to imageView, primaryButton to
     * yeahButton, and secondaryButton to nopeButton. The others keep their names.
     */
    protected ToggleButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , View dividerView, MaterialButtonToggleGroup toggleGroup, TextView labelEnd
            , TextView labelStart, ImageView iconView, MaterialButton primaryButton
            , TextView subtitleView, TextView valueView, MaterialButton secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.toggleGroup = toggleGroup;
        this.labelEnd = labelEnd;
        this.labelStart = labelStart;
        this.imageView = iconView;
        this.yeahButton = primaryButton;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.nopeButton = secondaryButton;
    }
    @NonNull
    public static ToggleButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ToggleButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The number is the layout id the library inflates. root and attachToRoot are passed
        // straight through, and a mismatched binding type fails the cast.
        return (ToggleButtonsBinding)ViewDataBinding.inflateInternal(inflater, 2131558821, root, attachToRoot, bindingComponent);
    }
}
