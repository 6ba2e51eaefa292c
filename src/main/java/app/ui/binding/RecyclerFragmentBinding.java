/*
 * Abstract binding for a list screen: a RecyclerView, an included error-state binding and a
 * ViewStubProxy for a view inflated on demand. It also holds one nullable String variable, query,
 * whose setter the subclass implements. The static inflate helpers inflate the layout resource
 * through ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {

    @Nullable
    protected String query;

    /**
     * Proxy for a ViewStub; its binding exists only after the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy errorStub;
    @NonNull
    public final ErrorStateBinding errorState;
    @NonNull
    public final RecyclerView exerciseList;

    protected RecyclerFragmentBinding(Object component, View root, int fieldCount, ViewStubProxy errorStub, ErrorStateBinding errorState, RecyclerView recyclerView) {
        super(component, root, fieldCount);
        this.errorStub = errorStub;
        this.errorState = errorState;
        this.exerciseList = recyclerView;
    }

    public abstract void setQuery(@Nullable String query);

    @NonNull
    public static RecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static RecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if inflateInternal yields a different binding type.
        return (RecyclerFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131558788, parent, attachToParent, component);
    }

}
