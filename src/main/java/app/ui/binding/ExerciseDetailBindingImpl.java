/*
 * Keeps an exercise detail screen in step with a WorkoutViewModel. The exercise image and display
 * name follow one LiveData, the title colour and edit button icon follow a Boolean LiveData, and
 * an included coach-notes row is bound alongside them. Each source of change sets its own dirty
 * bit: setViewModel, the LiveData observers routed through onFieldChange, or invalidateAll.
 * executeBindings then copies and clears the bits, re-registers the observers from the current
 * model for each branch it runs, refreshes only the views whose inputs are marked, and finally
 * runs the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.PlayerView;

import app.exercise.WorkoutBindingAdapters;
import app.workout2.WorkoutViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

public class ExerciseDetailBindingImpl extends ExerciseDetailBinding2 {
    /**
     * There are thirteen slots. Index 6 holds the included coach-notes binding, which sits inside
     * the view at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray viewIdMap;

    static {
        includes.setIncludes(1, new String[]{"item_view_display_row_coach_notes"}, new int[]{6}, new int[]{2131559163});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362540, 7);
        viewIdMap.put(2131362787, 8);
        viewIdMap.put(2131362554, 9);
        viewIdMap.put(2131362413, 10);
        viewIdMap.put(2131362744, 11);
        viewIdMap.put(2131362745, 12);
    }
    // 0x1: entry, 0x2: flag, 0x4: coach notes, 0x8: view model, 0x10: full invalidation
    private long dirtyFlags = -1L;

    public ExerciseDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private ExerciseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives slots 0 and 1 to the two LiveData observers and slot 2 to
        // the included binding.
        super(bindingComponent, root, 3, (MaterialCardView) bindings[1], (LabelRowBinding) bindings[6], (MaterialButton) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (PlayerView) bindings[7], (FragmentContainerView) bindings[9], (LinearLayout) bindings[11], (TextView) bindings[12], (Barrier) bindings[8], (MaterialButton) bindings[5]);
        this.loadingNote.setTag(null);
        // Links the included binding to this one, so a rebind request on the included binding is
        // handled here.
        setContainedBinding(this.notesLayout);
        this.root.setTag(null);
        this.placeholderImage.setTag(null);
        this.exerciseTitleText.setTag(null);
        this.subtitle.setTag(null);
        this.editButton.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10 set, so the first pass reads both LiveData values and binds every
        // view.
        invalidateAll();
    }

    private boolean onCoachNotesChanged(LabelRowBinding ViewBinding, int fieldId) {
        // Only field id 0 marks the bit. Any other field id is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onEntryChanged(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFlagChanged(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // the entry and 1 for the flag. Slot 2 is the coach-notes binding.
        if (localFieldId == 0) {
            return onEntryChanged((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onFlagChanged((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onCoachNotesChanged((LabelRowBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so any LiveData inside the coach-notes
        // row is observed for the same lifecycle.
        this.notesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(WorkoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in both mask 25 and mask 26, so a new model refreshes every view it
            // drives.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WorkoutViewModel viewModel = this.viewModel;
        boolean flagBoolean = false;
        LiveData entryLive;
        ExerciseEntry entryValue = null;
        Boolean jBoolean = null;
        // Mask 27 is 0x1|0x2|0x8|0x10, which covers every input that feeds either LiveData read.
        if ((dirtyFlags & 27) != 0) {
            // Mask 25 is 0x1|0x8|0x10. Example: if only the entry changed (0x1), then 1 & 25 is
            // non-zero and 1 & 26 is zero, so the entry is read again and the flag branch is
            // skipped.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    entryLive = viewModel.getPendingSets();
                } else {
                    entryLive = null;
                }
                // Passing null drops any observer left in slot 0 from a previous model.
                updateLiveDataRegistration(0, entryLive);
                if (entryLive != null) {
                    entryValue = (ExerciseEntry) entryLive.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData workoutDuration;
                if (viewModel != null) {
                    workoutDuration = viewModel.getWorkoutDuration();
                } else {
                    workoutDuration = null;
                }
                updateLiveDataRegistration(1, workoutDuration);
                if (workoutDuration != null) {
                    jBoolean = (Boolean) workoutDuration.getValue();
                }
                flagBoolean = ViewDataBinding.safeUnbox(jBoolean);
            }
        }
        if ((dirtyFlags & 25) != 0) {
            // With no model, or no value yet, these adapters receive a null entry.
            WorkoutBindingAdapters.setExerciseImage(this.placeholderImage, entryValue);
            WorkoutBindingAdapters.setDisplayNameFromEntry(this.subtitle, entryValue);
        }
        if ((dirtyFlags & 26) != 0) {
            WorkoutBindingAdapters.setHighlightTextColor(this.exerciseTitleText, flagBoolean);
            WorkoutBindingAdapters.setIconForState(this.editButton, flagBoolean);
        }
        // Runs on every pass, whatever bits were set, so pending changes in the coach-notes row
        // are applied too.
        ViewDataBinding.executeBindingsOn(this.notesLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row also counts, even when this binding's own bits are
        // clear.
        if (this.notesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // Invalidates the included row as well, so both bind fully on the next pass.
        this.notesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (36 == variableId) {
            setViewModel((WorkoutViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
