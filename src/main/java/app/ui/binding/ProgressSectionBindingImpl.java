/*
 * Maps the progress section views into eight slots, hands seven to the superclass and keeps the
 * root ConstraintLayout; no values are bound. A single dirty bit records that a pass is pending:
 * invalidateAll sets it, executeBindings clears it, and setVariable rejects every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public class ProgressSectionBindingImpl extends ProgressSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 1 to 7; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363089, 1);
        sViewsWithIds.put(2131362722, 2);
        sViewsWithIds.put(2131363092, 3);
        sViewsWithIds.put(2131363091, 4);
        sViewsWithIds.put(2131362087, 5);
        sViewsWithIds.put(2131362275, 6);
        sViewsWithIds.put(2131362487, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Only bit 0x1 is used; the all-bits start value is replaced at once by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProgressSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private ProgressSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order differs from slot order; for example, progressBar is slot 1 and
        // container is slot 2. A view whose type no longer matches its cast fails here.
        super(bindingComponent, root, 0
                , (Barrier) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearProgressIndicator) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the pending bit.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
