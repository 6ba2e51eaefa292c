/*
 * Abstract base for the counter layout. It holds the label view and the nullable mCount that a
 * subclass's setCount fills, and offers inflate methods that build the binding from a fixed layout
 * id.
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

public abstract class CounterTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @Nullable
    protected Integer mCount;

    protected CounterTextBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , TextView label
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setCount(@Nullable Integer count);

    @NonNull
    public static CounterTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The default component is looked up but not used, and inflation goes ahead with a null
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CounterTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal's generic return lets the concrete binding for this layout come back
        // typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, 2131559206, root, attachToRoot, component);
    }
}
