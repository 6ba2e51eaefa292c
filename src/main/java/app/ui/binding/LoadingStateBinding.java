/*
 * Binds a fixed loading-state layout (a group, a circular progress indicator and five text views)
 * that has no variables and no observed fields. The constructor maps the view tree and hands the
 * views to ProgressBinding. After that, binding passes only clear the pending flag, because
 * nothing in the layout depends on data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class LoadingStateBinding extends ProgressBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Seven ids fill slots 1 to 7. Slot 0 is the root, so mapBindings is asked for eight
        // slots.
        viewIdMap.put(2131363082, 1);
        viewIdMap.put(2131363079, 2);
        viewIdMap.put(2131363229, 3);
        viewIdMap.put(2131363227, 4);
        viewIdMap.put(2131362907, 5);
        viewIdMap.put(2131363320, 6);
        viewIdMap.put(2131362971, 7);
    }
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private LoadingStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (Group) bindings[5], (CircularProgressIndicator) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. After it, hasPendingBindings returns false until
        // the next invalidateAll.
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
            // One bit is enough because the only kind of change is a full invalidation.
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
