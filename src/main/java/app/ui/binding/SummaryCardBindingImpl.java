/*
 * Maps a scrolling card layout (two text views, a scroll view, a barrier, two buttons and an
 * image) to the fields of ScrollActionBinding. It binds no variables and observes nothing, so the
 * binding only holds view references. A binding pass clears the single full-rebind flag and
 * changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SummaryCardBindingImpl extends ScrollActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // All seven child views are found by id, in slots 1 to 7, so only the root's tag is
        // cleared below.
        viewsWithIds.put(2131363291, 1);
        viewsWithIds.put(2131362678, 2);
        viewsWithIds.put(2131362096, 3);
        viewsWithIds.put(2131362095, 4);
        viewsWithIds.put(2131362119, 5);
        viewsWithIds.put(2131362301, 6);
        viewsWithIds.put(2131363123, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the only flag in use, and invalidateAll sets it.
     */
    private long dirtyFlags = -1L;

    public SummaryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[3]
                , (Barrier) bindings[5]
                , (MaterialButton) bindings[6]
                , (ImageView) bindings[2]
                , (Button) bindings[7]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a pass that only clears the flag, after which hasPendingBindings returns
        // false.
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
            // No view depends on any value, so clearing the flag is all the pass has to do.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }
}
