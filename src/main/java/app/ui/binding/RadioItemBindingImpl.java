/*
 * Binds one String variable, the label, to an image view through
 * WorkoutBindingAdapters.loadImageOrClear. setLabel stores the value, sets flag 0x1 and schedules
 * a rebind, while invalidateAll sets flag 0x2. executeBindings copies and clears the flags and
 * calls the adapter when either bit is set. Nothing is observed, so onFieldChange always returns
 * false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.exercise.WorkoutBindingAdapters;

public class RadioItemBindingImpl extends RadioItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id, and slot 0 is the ConstraintLayout root. Slot 1 is absent
        // from this map, so mapBindings finds it by its binding tag.
        sViewsWithIds.put(2131362176, 2);
        sViewsWithIds.put(2131362859, 3);
        sViewsWithIds.put(2131362857, 4);
        sViewsWithIds.put(2131362178, 5);
    }

    public RadioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RadioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Only 0x2 is set, and the 0x3 mask includes it, so the first pass calls the adapter with
        // the current label, or null if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 18 is the id setVariable maps to setLabel. Observers of this binding are notified under
        // it before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setLabel arriving during this pass keeps
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        // Example: calling setLabel("a") before the first pass runs leaves the flags at 0x2 | 0x1
        // = 0x3, and the adapter runs once with "a". A null label still reaches the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            WorkoutBindingAdapters.loadImageOrClear(this.checkIcon, label);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            // A non-String value makes the cast throw ClassCastException. Other variable ids
            // return false.
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
