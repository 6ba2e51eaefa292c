/*
 * Implements the spacer binding with a one-slot view array and no variables. Its dirty flag only
 * tracks whether a pass is pending: invalidateAll sets it, executeBindings clears it, and
 * setVariable rejects every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpacerBindingImpl extends SpacerBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so the single slot is filled without this map.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public SpacerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private SpacerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The spacer field takes slot 0, which is the only slot the array has.
        super(bindingComponent, view, 0, (View) objArr[0]);
        this.mDirtyFlags = -1L;
        // Clears the tag the view was located by. setRootTag then stores this binding on the root
        // view.
        spacer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and carries no data.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

	@Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
