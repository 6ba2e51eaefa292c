/*
 * Applies a HabitTask and an error string to the habit detail layout and drives three included
 * child bindings. Each setter sets a dirty bit and requests a rebind. executeBindings snapshots
 * and clears the bits, then updates the background, title and error message as their masks allow.
 * It finally runs every child's pending bindings. The children are registered both as observable
 * fields 0 to 2 and as contained bindings, so their changes and their invalidation flow through
 * this parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.HabitType;

import app.habits.HabitViewBindings;

public class FragmentHabitDetailBindingImpl extends FragmentHabitDetailBinding {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all. The coach tile, user tile and error state layouts are included under
        // slot 1 and take slots 3, 4 and 5, each paired with its layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"fragment_habit_coach_tile",
                "fragment_habit_user_tile",
                "fragment_error_state"
        }, new int[]{3, 4, 5}, new int[]{2131558795,
                2131558799,
                2131558786
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362656, 6);
        sViewsWithIds.put(2131362607, 7);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Bits: 0x1 user tile, 0x2 error state, 0x4 coach tile, 0x8 habitTask, 0x10 text, 0x20
     * invalidate all.
     */
    private long mDirtyFlags = -1L;

    public FragmentHabitDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private FragmentHabitDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three child cases in onFieldChange. Slots 1 and 2 have no id-map
        // entry, so they are filled from binding tags.
        super(bindingComponent, root, 3
                , (HabitTaskBinding) bindings[3]
                , (ErrorStateBinding) bindings[5]
                , (Group) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[6]
                , (HabitTaskTileBinding) bindings[4]
        );
        // Each child then forwards its rebind requests to this binding, so its work runs inside
        // this binding's pass.
        setContainedBinding(this.coachHabitTile);
        setContainedBinding(this.errorLayout);
        this.layout.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.userHabitTile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeUserTile((HabitTaskTileBinding) object, fieldId);
            case 1:
                return onChangeErrorState((ErrorStateBinding) object, fieldId);
            case 2:
                return onChangeCoachTile((HabitTaskBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCoachTile(HabitTaskBinding CoachTile, int fieldId) {
        // Only fieldId 0 sets the child's bit; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorState(ErrorStateBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserTile(HabitTaskTileBinding UserTile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHabitTask(@Nullable HabitTask habitTask) {
        this.habitTask = habitTask;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HabitTask habitTaskValue = this.habitTask;
        HabitType habitTaskTypeValue = null;
        String habitTaskNameValue = null;
        String textValue = this.text;
        // 0x28 is the habitTask bit plus invalidate-all. After setHabitTask the flags hold 0x8,
        // and 0x8 & 0x28 is non-zero. A null task leaves name and type null, and the adapters
        // below still receive those nulls.
        if ((dirtyFlags & 0x28L) != 0) {
            if (habitTaskValue != null) {
                // read habitTask.name
                habitTaskNameValue = habitTaskValue.getName();
                // read habitTask.type
                habitTaskTypeValue = habitTaskValue.getType();
            }
        }

        // 0x30 is the text bit plus invalidate-all. After setHabitTask alone, 0x8 & 0x30 is 0, so
        // the error message is left as it was.
        if ((dirtyFlags & 0x30L) != 0) {
            this.errorLayout.setErrorMessage(textValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            HabitViewBindings.setHabitBackground(this.layout, habitTaskTypeValue);
            HabitViewBindings.bindOptionalText(this.titleView, habitTaskNameValue);
        }
        // Children run on every pass without a mask check; bits 0x1, 0x2 and 0x4 only ensure that
        // a pass is pending. A child with nothing pending does no work.
        ViewDataBinding.executeBindingsOn(this.coachHabitTile);
        ViewDataBinding.executeBindingsOn(this.userHabitTile);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the children are checked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (coachHabitTile.hasPendingBindings()) {
            return true;
        }
        if (userHabitTile.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in both the 0x28 and 0x30 masks, so the next pass reapplies the task
            // fields and the error text.
            mDirtyFlags = 0x20L;
        }
        this.coachHabitTile.invalidateAll();
        this.userHabitTile.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 10 is the error text and 15 the habit task; a value of the wrong runtime type
        // fails at the cast.
        if (10 == variableId) {
            setText((String) variable);
        } else if (15 == variableId) {
            setHabitTask((HabitTask) variable);
        } else {
            return false;
        }
        return true;
    }
}
