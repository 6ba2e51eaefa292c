/*
 * Exposes the two buttons, title text and toggle group of one inflatable layout. The inflate
 * overloads have the data-binding library inflate the layout by id and build the matching concrete
 * binding. The abstract class only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class DualButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button leftButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final Button rightButton;

    /**
     * Stores each view in the field of the same name, in parameter order.
     */
    protected DualButtonBinding(Object bindingComponent, View root, int localFieldCount
            , Button leftButton, TextView titleView, MaterialButtonToggleGroup toggleGroup
            , Button rightButton) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.titleView = titleView;
        this.toggleGroup = toggleGroup;
        this.rightButton = rightButton;
    }
    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and passed on to inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The number is the layout id passed to the library. root and attachToRoot are handed
        // through to the inflation. The cast fails if the library returns another binding type.
        return (DualButtonBinding)ViewDataBinding.inflateInternal(inflater, 2131559181, root, attachToRoot, bindingComponent);
    }
}
