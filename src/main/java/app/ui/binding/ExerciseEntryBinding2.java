/*
 * Binds an ExerciseEntry to a row of two text views inside a RelativeLayout root. setEntry stores
 * the entry and sets dirty bit 0x1, and invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings passes the entry to WorkoutBindingAdapters to fill nameText and countText.
 * setVariable routes variable id 11 to setEntry, so callers can bind by id or call the setter
 * directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

import app.exercise.WorkoutBindingAdapters;

public class ExerciseEntryBinding2 extends ExerciseEntryRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public ExerciseEntryBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root at 0 and the two text views at 1 and 2, with no id table or
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ExerciseEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setEntry(@Nullable ExerciseEntry Entry) {
        this.entry = Entry;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setEntry arriving
        // during binding sets a fresh bit and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExerciseEntry entry = this.entry;
        // Mask 0x3 covers both setEntry (0x1) and invalidateAll (0x2). Right after construction
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so both adapters run even while entry is
        // still null.
        if ((dirtyFlags & 0x3L) != 0) {

            WorkoutBindingAdapters.setSectionTitleText(this.nameText, entry);
            WorkoutBindingAdapters.setCycleText(this.countText, entry);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            setEntry((ExerciseEntry) variable);
        } else {
            return false;
        }
        return true;
    }
}
