/*
 * Concrete list-screen binding that owns an included ErrorStateBinding and a ViewStubProxy. Dirty
 * bit 0x1 marks a change reported by the included binding, 0x2 a new query and 0x4 a full
 * invalidation. When 0x2 or 0x4 is set, executeBindings pushes query into
 * errorState.setErrorMessage. It then always runs the included binding, plus the stub's binding
 * once the stub is inflated. invalidateAll and hasPendingBindings also reach into errorState, so
 * the two are invalidated and checked together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public class RecyclerFragmentBindingImpl extends RecyclerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes the fragment_error_state layout, whose binding lands in slot
        // 1.
        includedLayouts.setIncludes(0, new String[] { "fragment_error_state"}, new int[] { 1}, new int[] { 2131558786});
    }
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Maps two ids to slots 2 and 3, which the constructor reads as the RecyclerView and the
        // ViewStub.
        viewsWithIds.put(2131362469, 2);
        viewsWithIds.put(2131362437, 3);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecyclerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private RecyclerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Field count 1 covers the single observed local field, id 0, through which errorState
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            , (app.ui.binding.ErrorStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Lets the stub's binding, once inflated, be driven by this binding.
        this.errorStub.setContainingBinding(this);
        // Registers errorState as contained, so its rebinds go through this binding's
        // executeBindings.
        setContainedBinding(this.errorState);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // A pending change in the included binding counts as pending here too.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorStateChanged((ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorStateChanged(ErrorStateBinding errorState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of errorState marks this binding dirty; other ids return false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.query = Query;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String query = this.query;
        // Mask 0x6 means setQuery (0x2) or invalidateAll (0x4). Bit 0x1 alone skips this step but
        // still reaches executeBindingsOn below. For example, the constructor leaves 4, so the
        // first pass passes the current query to setErrorMessage.
        if ((dirtyFlags & 0x6L) != 0) {

            this.errorState.setErrorMessage(query);
        }
        ViewDataBinding.executeBindingsOn(errorState);
        // getBinding stays null until the stub is inflated, so the stub's binding only runs after
        // that.
        if (this.errorStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.errorStub.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setQuery((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
