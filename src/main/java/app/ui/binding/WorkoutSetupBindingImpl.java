/*
 * Binds a workout setup layout that has no variables. The constructor maps seventeen view slots
 * and passes buttons, a toggle group, text views, two RelativeLayouts, a fragment container and a
 * RecyclerView to ListScreenBinding. Binding passes only clear the pending flag, so this class
 * changes no view after construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class WorkoutSetupBindingImpl extends ListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Sixteen ids fill slots 1 to 16. Slot 0 is the root ConstraintLayout, which is why
        // mapBindings is asked for seventeen slots.
        viewIdMap.put(2131363296, 1);
        viewIdMap.put(2131362056, 2);
        viewIdMap.put(2131363266, 3);
        viewIdMap.put(2131363119, 4);
        viewIdMap.put(2131363315, 5);
        viewIdMap.put(2131362564, 6);
        viewIdMap.put(2131362566, 7);
        viewIdMap.put(2131362565, 8);
        viewIdMap.put(2131362567, 9);
        viewIdMap.put(2131363055, 10);
        viewIdMap.put(2131363057, 11);
        viewIdMap.put(2131363056, 12);
        viewIdMap.put(2131363058, 13);
        viewIdMap.put(2131362965, 14);
        viewIdMap.put(2131362384, 15);
        viewIdMap.put(2131362967, 16);
    }
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public WorkoutSetupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    private WorkoutSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order, for example slot 2 first and the toggle group
        // from slot 1 second to last. Each slot must match the parameter it lands in.
        super(bindingComponent, root, 0, (Button) bindings[2], (View) bindings[15], (RelativeLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (FragmentContainerView) bindings[14], (RecyclerView) bindings[16], (RelativeLayout) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[13], (Button) bindings[4], (Button) bindings[3], (MaterialButtonToggleGroup) bindings[1], (Button) bindings[5]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and it ends the pending state that invalidateAll
        // set.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
