/*
 * Concrete calendar binding that finds its three views, hands them to the parent constructor and
 * runs one bind step. The dirty bit set during construction makes the first executeBindings pass
 * give the calendar a transition name. It accepts no variables, so no later call sets a bit again
 * and later passes change nothing.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarScreenBinding extends CalendarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the one view found by id to slot 2, which the constructor casts to the header view;
        // mapBindings fills slots 0 and 1, the container and the calendar, from tags in the
        // layout.
        sViewsWithIds.put(2131362123, 2);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;


    public CalendarScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CalendarScreenBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.kizitonwose.calendar.view.CalendarView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The calendar and container were located through tags, so those tags are cleared before
        // setRootTag links this binding to the root view.
        this.calendar.setTag(null);
        this.calendarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because 0x1 is the only bit executeBindings
            // reads.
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
            // The flags are copied and cleared under the lock, so a rebind requested while the
            // views are updating sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // View.setTransitionName exists only from API 21, so builds for older devices skip the
            // call.
            if (getBuildSdkInt() >= 21) {
                this.calendar.setTransitionName(this.calendar.getResources().getString(2132017308));
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
