/*
 * Typed references to two text views of a detail row. The static inflate overloads create them
 * through ViewDataBinding.inflateInternal and this layout's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DetailItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView sectionSubtitle;
    @NonNull
    public final TextView valueView;

    /**
     * The labelView argument is stored in sectionSubtitle and valueView in valueView, so
     * subclasses must pass the two texts in this order.
     */
    protected DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
        , TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionSubtitle = labelView;
        this.valueView = valueView;
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component is looked up but not used, and null is forwarded as the binding
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated binding is cast to DetailItemBinding. With attachToRoot false the views are
        // not added to root.
        return (DetailItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131559192, root, attachToRoot, bindingComponent);
    }
}
