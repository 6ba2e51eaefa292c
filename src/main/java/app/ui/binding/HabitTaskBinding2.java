/*
 * Binds a HabitTask to a NestedScrollView layout that holds a ConstraintLayout, a title, a button
 * and two included tiles (a HabitTaskBinding and a HabitTaskEditBinding). setTask stores the task
 * and sets dirty bit 0x4. executeBindings reads the task's name and type, uses HabitViewBindings
 * to apply the type as the container's background and the name as the title, and then runs both
 * nested bindings. Change notices from the tiles set bits 0x1 and 0x2 through onFieldChange, and
 * hasPendingBindings and invalidateAll both pass down into the tiles.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.habits.HabitViewBindings;

import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.HabitType;

public class HabitTaskBinding2 extends HabitDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags ;

    static {
        // The two includes inside the view at slot 1 fill slots 3 and 4 with their own bindings.
        // Slot 5 is the button, found by id, and slots 0 to 2 are the scroll view, the container
        // and the title.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[] {"fragment_habit_coach_tile", "fragment_habit_user_tile_edit"}
                , new int[] {3, 4}
                , new int[] {2131558795, 2131558800});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362656, 5);
    }

    public HabitTaskBinding2(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HabitTaskBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives each tile one observed slot: 0 for the user tile and 1 for the
        // coach tile, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (HabitTaskBinding) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[5]
                , (NestedScrollView) bindings[0]
                , (HabitTaskEditBinding) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // Links each included tile to this binding as its container; the same call is repeated for
        // the user tile below.
        setContainedBinding(this.coachHabitTile);
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        setContainedBinding(this.userHabitTile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if either tile still has work, even when its own flags
        // are clear.
        if (coachHabitTile.hasPendingBindings()) {
            return true;
        }
        if (userHabitTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, and setting it replaces the constructor's -1.
            mDirtyFlags = 8L;
        }
        // Both tiles are invalidated too, so a full refresh here also refreshes both included
        // layouts.
        coachHabitTile.invalidateAll();
        userHabitTile.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the user tile and field 1 the coach tile. Any other id returns false.
                return onChangeUserTile((HabitTaskEditBinding) object, fieldId);
            case 1 :
                return onChangeCoachTile((HabitTaskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserTile(HabitTaskEditBinding UserTile, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, which keeps hasPendingBindings true
        // until executeBindings clears the flags.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachTile(HabitTaskBinding CoachTile, int fieldId) {
        // Same rule for the coach tile, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTask(HabitTask task) {
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 15 is the same id that setVariable accepts for the task.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The task is copied to a local so that both HabitViewBindings calls use the same
        // reference.
        HabitTask task = mTask;
        String taskName = null;
        HabitType taskType = null;

        // 0x4: task changed, 0x8: full rebind
        if ((dirtyFlags & 0xcL) != 0) {
            // A null task leaves the name and type null, but the views are still bound. For
            // example, setTask(null) followed by a rebind calls both HabitViewBindings methods
            // with null.
            if (task != null) {
                taskName = task.getName();
                taskType = task.getType();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            HabitViewBindings.setHabitBackground(this.rootLayout, taskType);
            HabitViewBindings.bindOptionalText(this.titleView, taskName);
        }
        // The tiles run their own pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(coachHabitTile);
        ViewDataBinding.executeBindingsOn(userHabitTile);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 15 returns false.
        if (15 == variableId) {
            setTask((HabitTask) variable);
        } else {
            return false;
        }
        return true;
    }
}
