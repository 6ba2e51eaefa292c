/*
 * Maps a ConstraintLayout root holding a TextView, a MaterialButtonToggleGroup and two Buttons,
 * all found by id, into the fields of DualButtonBinding. Nothing is bound or observed: setVariable
 * refuses every id, onFieldChange reports no change, and executeBindings only clears the flags.
 * The only real work is the view lookup in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class ToggleGroupBinding extends DualButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags ;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the TextView, slot 2 the toggle group, and slots 3 and 4 the two buttons. Slot
        // 0 is the root.
        sViewsWithIds.put(2131362798, 1);
        sViewsWithIds.put(2131363296, 2);
        sViewsWithIds.put(2131362329, 3);
        sViewsWithIds.put(2131363361, 4);
    }

    public ToggleGroupBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToggleGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the button from slot 3 first and the one from slot 4 last, with the
        // text view and the toggle group between them.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[1]
                , (MaterialButtonToggleGroup) bindings[2]
                , (Button) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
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
            // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings resets
            // it.
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }
}
