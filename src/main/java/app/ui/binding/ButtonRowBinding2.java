/*
 * Abstract binding for a row that holds a material button and a label text, both exposed as final
 * fields that are set once in the constructor. The static inflate methods build the layout and
 * return its binding cast to this type.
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

public abstract class ButtonRowBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialButton addLogButton;
    @NonNull
    public final TextView labelText;

    protected ButtonRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton
            , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLogButton = actionButton;
        this.labelText = labelText;
    }

    @NonNull
    public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with this resource id into root, attaching it only
        // when attachToRoot is true, and returns the binding for that layout. The cast fails with
        // ClassCastException if the layout is bound to a different binding type.
        return (ButtonRowBinding2) ViewDataBinding
                .inflateInternal(inflater, 2131559188, root, attachToRoot, component);
    }
}
