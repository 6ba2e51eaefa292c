/*
 * Holds the text input layout, its edit text and a title text view of one layout. The bind
 * overloads have the data-binding library build the concrete binding for an inflated view and cast
 * it to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final TextView titleView;

    protected InputFieldBinding(Object bindingComponent, View root, int localFieldCount
                                , TextInputLayout inputLayout, TextInputEditText inputText, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.titleView = titleView;
    }
    @NonNull
    public static InputFieldBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument overload with a null binding component.
        return bind(view, null);
    }
    @NonNull
    public static InputFieldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The number is the layout id that selects the binding class. A view from another layout
        // leads to a failed cast.
        return (InputFieldBinding)ViewDataBinding.bind(bindingComponent, view, 2131558770);
    }
}
