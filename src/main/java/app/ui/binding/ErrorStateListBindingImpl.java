/*
 * Concrete list binding that drives an included error-state layout from its own rebind cycle.
 * invalidateAll and hasPendingBindings both reach into the child, and a change reported by the
 * child sets flag 0x1. executeBindings forwards mErrorMessage to the child when the message or a
 * full invalidation is dirty. It then always runs the child's pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorStateListBindingImpl extends ErrorStateListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The include named "fragment_error_state" sits under slot 1, the
        // RelativeLayout, and its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            4);
        sIncludes.setIncludes(
            1
            , new String[] {"fragment_error_state"}
            , new int[] {2}
            , new int[] {2131558786});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363385, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;

    public ErrorStateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorStateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is watched as local field 0, the id
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (app.ui.binding.ErrorStateBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Makes this binding the container of errorStateLayout, so a rebind request from the child
        // is passed up to this binding.
        setContainedBinding(this.errorStateLayout);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also rebinds the views inside the
        // included layout.
        errorStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (errorStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((app.ui.binding.ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorState(app.ui.binding.ErrorStateBinding ErrorStateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String errorMessage = mErrorMessage;
        // 0x6 covers flag 1 (errorMessage) and flag 2 (full invalidation). Example: after only a
        // child change, the flags are 0x1, and 0x1 & 0x6 is 0. setErrorMessage is skipped, but
        // executeBindingsOn below still updates the child.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorStateLayout.setErrorMessage(errorMessage);
        }
        executeBindingsOn(errorStateLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorStateLayout
        flag 1 (0x2L): errorMessage
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
