/*
 * Binds one exercise row from three values: an ExerciseEntry, a DeltaSet and an exercise name.
 * Each is set through its own setter or through setVariable and tracked by its own dirty bit.
 * executeBindings copies and clears the bits under the lock and derives the entry status and the
 * feedback notes. It then calls only the adapter methods in WorkoutBindingAdapters and
 * TextBindingAdapters whose inputs changed. The layout observes no fields, so onFieldChange never
 * sets a bit, and every update comes from a setter or from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.exercise.WorkoutBindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvoza.core.data.model.workout.content.DeltaSet;
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntryStatus;

public class ExerciseEntryItemBindingImpl extends ExerciseRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 for exercise, 0x2 for deltaSet, 0x4 for exerciseName and 0x8 for a full
     * rebind set by invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 8 to 13 hold views that have ids but no bindings.
        viewsWithIds.put(2131362485, 8);
        viewsWithIds.put(2131363302, 9);
        viewsWithIds.put(2131363291, 10);
        viewsWithIds.put(2131362365, 11);
        viewsWithIds.put(2131362363, 12);
        viewsWithIds.put(2131362087, 13);
    }

    public ExerciseEntryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ExerciseEntryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[13]
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (Barrier) bindings[9]
        );
        this.exerciseImage.setTag(null);
        this.coachThumbnail.setTag(null);
        this.editButton.setTag(null);
        this.repsText.setTag(null);
        this.weightIcon.setTag(null);
        this.volumeText.setTag(null);
        // The root layout is kept only in this class, not in the base, and its tag is cleared like
        // the others.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.restText.setTag(null);
        setRootTag(root);
        // The flags become 0x8, so the first pass binds every view while all three values are
        // still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDeltaSet(@Nullable DeltaSet value) {
        this.deltaSet = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setExercise(@Nullable ExerciseEntry value) {
        this.exercise = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setExerciseName(@Nullable String value) {
        this.exerciseName = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExerciseEntry exercise = this.exercise;
        ExerciseEntryStatus exerciseStatus = null;
        DeltaSet deltaSet = this.deltaSet;
        DeltaSetUserFeedback userFeedback = null;
        String notes = null;
        String exerciseName = this.exerciseName;

        // Mask 0x9 is the exercise bit plus the full-rebind bit. exerciseStatus stays null when
        // exercise is null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (exercise != null) {
                // read exercise.exerciseStatus
                exerciseStatus = exercise.getExerciseStatus();
            }
        }
        // Mask 0xa is the deltaSet bit plus the full-rebind bit. The notes are read through a
        // null-checked chain, so they stay null when deltaSet or its user feedback is null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (deltaSet != null) {
                // read deltaSet.userFeedback
                userFeedback = deltaSet.getDeltaSetUserFeedback();
            }
            if (userFeedback != null) {
                // read deltaSet.userFeedback.notes
                notes = userFeedback.getNotes();
            }
        }
        // Each adapter here depends only on exercise or its status, so the block uses the same 0x9
        // mask. For example, flags 0x2 from setDeltaSet skip it and update only the notes text.
        if ((dirtyFlags & 0x9L) != 0) {
            WorkoutBindingAdapters.setStatusIconVisibility(this.exerciseImage, exerciseStatus);
            WorkoutBindingAdapters.setButtonVisibleForSet(this.editButton, exercise);
            WorkoutBindingAdapters.setPerformanceText(this.repsText, exercise);
            WorkoutBindingAdapters.setEntryAltTextAppearance(this.repsText, exercise);
            WorkoutBindingAdapters.setNewPrIndicator(this.repsText, exercise);
            WorkoutBindingAdapters.setExerciseThumbnail(this.weightIcon, exercise);
            WorkoutBindingAdapters.setDisplayNameFromEntry(this.volumeText, exercise);
            WorkoutBindingAdapters.setStatusAltTextAppearance(this.volumeText, exerciseStatus);
        }
        // Mask 0xc is the name bit plus the full-rebind bit, because this image depends only on
        // exerciseName.
        if ((dirtyFlags & 0xcL) != 0) {
            WorkoutBindingAdapters.setMediaImage(this.coachThumbnail, exerciseName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapters.setNotesText(this.restText, notes);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 9, 11 and 31 match the ids that each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (9 == variableId) {
            setDeltaSet((DeltaSet) variable);
        } else if (11 == variableId) {
            setExercise((ExerciseEntry) variable);
        } else if (31 == variableId) {
            setExerciseName((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
