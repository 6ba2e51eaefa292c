/*
 * Abstract base for an input layout with a title, a text input inside its TextInputLayout, two
 * MaterialButtons and a message TextView. It has no data variables and only offers inflate methods
 * for a fixed layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final MaterialButton pickedDateButton;
    @NonNull
    public final MaterialButton pickedTimeButton;
    @NonNull
    public final TextView message;

    protected InputFormBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , TextView title
            , TextInputEditText input
            , TextInputLayout inputLayout
            , MaterialButton confirmButton
            , MaterialButton cancelButton
            , TextView message
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.input = input;
        this.inputLayout = inputLayout;
        // The constructor's confirmButton and cancelButton parameters are stored as
        // pickedDateButton and pickedTimeButton. A subclass must therefore pass the date button
        // fifth and the time button sixth.
        this.pickedDateButton = confirmButton;
        this.pickedTimeButton = cancelButton;
        this.message = message;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The default component is looked up but not used, and inflation goes ahead with a null
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558817, root, attachToRoot, component);
    }
}
