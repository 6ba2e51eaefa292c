/*
 * Concrete streak binding with one expression, which passes the streak state to a helper that sets
 * the streak icon. executeBindings calls that helper when bit 0x1 or bit 0x2 is set. invalidateAll
 * sets 0x2, so the call made during construction ensures a first pass with whatever streak holds,
 * which may be null.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StreakItemBinding extends StreakBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The label and the two dividers are found by id at slots 2 to 4. The icon (slot 1) and
        // the container root (slot 0) are found by tag, which is why only those two tags are
        // cleared.
        sViewsWithIds.put(2131362334, 2);
        sViewsWithIds.put(2131362720, 3);
        sViewsWithIds.put(2131363014, 4);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;


    public StreakItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StreakItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.streakIcon.setTag(null);
        this.streakContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidation
            // applies the icon again.
            mDirtyFlags = 0x2L;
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
        // No ids are accepted, so the streak cannot be set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, after the flags are taken, so the helper sees the value current at bind time,
        // which may be null.
        com.zalvoza.core.data.model.habits.StreakState streak = this.streak;
        if ((dirtyFlags & 0x3L) != 0) {
            app.home2.ViewBindingsKt.setStreakIcon(this.streakIcon, streak);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): streak
        flag 1 (0x2L): null
    flag mapping end*/
}
