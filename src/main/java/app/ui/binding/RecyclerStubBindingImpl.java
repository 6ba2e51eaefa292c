/*
 * Maps a root layout that holds a RecyclerView and a ViewStub. The stub is wrapped in a
 * ViewStubProxy, whose binding exists only after the stub is inflated. There are no variables and
 * no observed fields, so a binding pass only clears the flag and, if the inflated stub has a
 * binding, runs that binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerStubBindingImpl extends RecyclerStubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Both child views have ids only: the RecyclerView is in slot 1 and the stub in slot 2,
        // while slot 0 is the root.
        viewsWithIds.put(2131362161, 1);
        viewsWithIds.put(2131362437, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public RecyclerStubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RecyclerStubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[2])
        );
        // Links the proxy to this binding so that a binding created when the stub inflates is tied
        // to this one as its parent.
        this.viewStub.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // getBinding returns null until the stub has been inflated, and this check avoids calling
        // executeBindingsOn with null.
        if (this.viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStub.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
