/*
 * Abstract binding for a layout with a RecyclerView and a ViewStub wrapped in a ViewStubProxy.
 * Unlike the inflate-based bindings, it attaches to a view that has already been inflated, through
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerStubBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewStubProxy viewStub;

    protected RecyclerStubBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , ViewStubProxy viewStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewStub = viewStub;
    }

    public static RecyclerStubBinding bind(@NonNull View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    public static RecyclerStubBinding bind(@NonNull View root, @Nullable Object component) {
        // ViewDataBinding.bind checks the view against this layout resource id and returns its
        // binding, which is cast here to this type.
        return (RecyclerStubBinding) ViewDataBinding.bind(component, root, 2131558777);
    }
}
