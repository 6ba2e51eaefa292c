/*
 * Abstract binding for a filter screen with a title, a chip group holding two chips, a confirm
 * button and an included error-state layout, all exposed as final fields set once in the
 * constructor. It also holds two bound values, a filter string and a SharedWorkoutsViewModel,
 * which the subclass reads during its binding pass. setFilter is abstract so that the subclass can
 * set its dirty bit and schedule a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import sharing.workouts.SharedWorkoutsViewModel;

public abstract class ChipFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Chip chipOne;
    /**
     * This field holds the binding of the included error-state layout, not a plain view. The
     * subclass registers it as a contained binding so that its pending bindings run together with
     * this one.
     */
    @NonNull
    public final ErrorStateBinding errorState;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Chip chipTwo;

    protected String filter;
    protected SharedWorkoutsViewModel viewModel;

    protected ChipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , ChipGroup chipGroup
            , Button clearButton
            , Chip chipOne
            , ErrorStateBinding errorState
            , ConstraintLayout rootLayout
            , Chip chipTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.chipGroup = chipGroup;
        this.confirmButton = clearButton;
        this.chipOne = chipOne;
        this.errorState = errorState;
        this.rootLayout = rootLayout;
        this.chipTwo = chipTwo;
    }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChipFilterBinding) ViewDataBinding
                .inflateInternal(inflater, 2131558830, root, attachToRoot, component);
    }

    /**
     * ChipFilterBindingImpl stores the value, sets its dirty bit and requests a rebind. The string
     * is then passed to the error state as its message.
     */
    public abstract void setFilter(@Nullable String filter);

}
