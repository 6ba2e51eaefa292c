/*
 * Typed reference to a layout whose only view is a FragmentContainerView. The static inflate
 * overloads create it through ViewDataBinding.inflateInternal and this layout's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The getDefaultComponent result is discarded, and null is forwarded as the binding
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned binding is cast to FragmentContainerBinding. With attachToRoot true the
        // container is added to root.
        return (FragmentContainerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558833, root, attachToRoot, bindingComponent);
    }
}
