/*
 * Fills the chip filter screen. The title text comes from the view model's workouts and
 * sharing-user LiveData through HabitViewBindings.bindSharingText, and the filter string becomes
 * the message of the included error state. Each LiveData and the included binding take one
 * observed slot (0, 1 and 2), and a change in any of them arrives through onFieldChange and sets
 * its own dirty bit. executeBindings copies and clears the bits under the lock, registers the
 * LiveData slots again, reads their current values and updates only the views whose bits are set.
 * It then runs the error state's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.habits.HabitViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zalvoza.core.data.model.workout.sharing.SharingUser;

import java.util.List;

import sharing.workouts.SharedWorkoutsViewModel;

public class ChipFilterBindingImpl extends ChipFilterBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are seven slots in all. The error-state layout is included in the view at slot 0,
        // and its binding lands in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0
                , new String[]{"fragment_error_state"}
                , new int[]{2}
                , new int[]{2131558786});
        // The chip group, the two chips and the confirm button have ids only, and their ids map to
        // slots 3 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362272, 3);
        viewsWithIds.put(2131362348, 4);
        viewsWithIds.put(2131362299, 6);
        viewsWithIds.put(2131363109, 5);
    }

    /**
     * The bits are 0x1 for the workouts LiveData, 0x2 for the sharing-user LiveData, 0x4 for the
     * error-state binding, 0x10 for the filter and 0x20 for a full rebind set by invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ChipFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ChipFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (ChipGroup) bindings[3]
                , (Button) bindings[6]
                , (Chip) bindings[4]
                , (ErrorStateBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (Chip) bindings[5]
        );
        this.title.setTag(null);
        // Registers the included error-state binding as a child of this binding.
        setContainedBinding(errorState);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the error
        // state's own views.
        errorState.invalidateAll();
        requestRebind();
    }

    private boolean onChangeTagsLiveData(LiveData TagsLiveData, int fieldId) {
        // Only fieldId 0 sets the bit. Any other field id leaves the flags unchanged and reports
        // no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserLiveData(LiveData UserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorState(ErrorStateBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the LiveData slots registered in executeBindings, and slot 2 is the
        // error-state binding. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTagsLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeUserLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeErrorState((ErrorStateBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFilter(@Nullable String value) {
        this.filter = value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        List tags = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharedWorkoutsViewModel viewModel = this.viewModel;
        String filter = this.filter;
        SharingUser sharingUser = null;

        // Mask 0x2b includes the two LiveData bits and the full-rebind bit, so a LiveData change
        // or invalidateAll reads the view model again. A filter change alone (flags 0x10) skips
        // this block and the title.
        if ((dirtyFlags & 0x2bL) != 0) {
            LiveData tagsLiveData = null;
            LiveData userLiveData = null;

            if (viewModel != null) {
                tagsLiveData = viewModel.getWorkouts();
                userLiveData = viewModel.getSharingUser();
            }
            // Registering on every pass keeps the slots pointing at the current view model's
            // LiveData. With no view model both are null, so tags and sharingUser stay null and
            // the title is bound with nulls.
            updateLiveDataRegistration(0, tagsLiveData);
            updateLiveDataRegistration(1, userLiveData);

            if (tagsLiveData != null) {
                // read viewModel.workouts.getValue()
                tags = (List) tagsLiveData.getValue();
            }
            if (userLiveData != null) {
                // read viewModel.sharingUser.getValue()
                sharingUser = (SharingUser) userLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            HabitViewBindings.bindSharingText(this.title, sharingUser, tags);
        }
        // Mask 0x30 covers the filter bit and the full-rebind bit. For example, flags 0x10 after
        // setFilter reach this call but skip the title block above.
        if ((dirtyFlags & 0x30L) != 0) {
            this.errorState.setErrorMessage(filter);
        }
        // Runs the error state's own pending bindings in the same pass, including the message that
        // was just set.
        ViewDataBinding.executeBindingsOn(errorState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setFilter((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
