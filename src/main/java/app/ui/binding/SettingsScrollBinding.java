/*
 * Concrete settings binding that finds its thirty views by id and casts each one out of a
 * thirty-one-slot array into the parent's fields, keeping the nested scroll view root in slot 0.
 * It has no variables or expressions, so its only bind work is clearing the single dirty flag set
 * by invalidateAll. The id table and the constructor's cast list must stay in step: each id's slot
 * number is the index the constructor reads for the matching field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsScrollBinding extends SettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the layout, not the field order. For example, slot 1 becomes
        // profileCard, slot 2 reminderTimeLabel and slot 3 connectButton, as the casts in the
        // private constructor show.
        sViewsWithIds.put(2131363247, 1);
        sViewsWithIds.put(2131362095, 2);
        sViewsWithIds.put(2131362301, 3);
        sViewsWithIds.put(2131362813, 4);
        sViewsWithIds.put(2131363409, 5);
        sViewsWithIds.put(2131363411, 6);
        sViewsWithIds.put(2131362039, 7);
        sViewsWithIds.put(2131362038, 8);
        sViewsWithIds.put(2131363410, 9);
        sViewsWithIds.put(2131362642, 10);
        sViewsWithIds.put(2131362641, 11);
        sViewsWithIds.put(2131363412, 12);
        sViewsWithIds.put(2131362135, 13);
        sViewsWithIds.put(2131362134, 14);
        sViewsWithIds.put(2131362982, 15);
        sViewsWithIds.put(2131362983, 16);
        sViewsWithIds.put(2131362383, 17);
        sViewsWithIds.put(2131362382, 18);
        sViewsWithIds.put(2131362568, 19);
        sViewsWithIds.put(2131362037, 20);
        sViewsWithIds.put(2131362036, 21);
        sViewsWithIds.put(2131363059, 22);
        sViewsWithIds.put(2131362638, 23);
        sViewsWithIds.put(2131362637, 24);
        sViewsWithIds.put(2131363263, 25);
        sViewsWithIds.put(2131362130, 26);
        sViewsWithIds.put(2131362129, 27);
        sViewsWithIds.put(2131362588, 28);
        sViewsWithIds.put(2131363169, 29);
        sViewsWithIds.put(2131363168, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public SettingsScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Thirty-one slots: the thirty views mapped by id fill 1 to 30 and the root fills 0, so
        // every index the constructor reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SettingsScrollBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Example of the positional mapping: the first argument is bindings[21], which
        // SettingsBinding stores as notificationsSwitch, and the twenty-fifth is bindings[1],
        // stored as profileCard. Moving an id to another slot above without changing the matching
        // cast here puts a view in the wrong field or makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[28]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[22]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root's tag is cleared, because every other view is located through the id table
        // rather than a tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag bit. With nothing to bind, it only keeps hasPendingBindings
            // true until the first pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from the flags; clearing them ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
