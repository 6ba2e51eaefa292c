/*
 * Binds one exercise-entry row. It writes an ExerciseEntry and its exercise status into the row's
 * views through WorkoutBindingAdapters, and sends clicks on the row and on its action button to an
 * ExerciseStatus with the row position. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings then takes a snapshot of the bits, clears them and updates
 * only the views whose inputs changed. The click listeners are created once in the constructor and
 * attached on a full refresh; they read status and position only when a click happens.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.zalvoza.lorlera.R;

public class ExerciseEntryBindingImpl extends ExerciseItemBinding2 implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes = null;
        // Only the badge container is found by id, in slot 6. Slots 1 to 5 have no id entry here,
        // so mapBindings has to find them through the binding tags in the layout.
        sViewsWithIds.put(R.id.icon_badge_container, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ExerciseEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six views that reach the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ExerciseEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parameter order of ExerciseItemBinding2's constructor.
        // It differs from slot order: the action button is slot 5, while the title text is slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (TextView) bindings[3]
            );
        // Once the views are stored, the tags that mapBindings used to find slots 1 to 5 are
        // cleared.
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.badgeIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new app.generated.callback.OnClickListener(this, 2);
        // Called after the listeners exist, because its 0x8 bit is what makes the first pass
        // attach mCallback1 and mCallback2 as well as bind the entry views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit alone passes both checks in executeBindings
                // (0x8 & 0x9 = 0x8 and 0x8 & 0x8 = 0x8), so a full refresh reruns every adapter
                // and reattaches the listeners.
                mDirtyFlags = 0x8L;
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
    public void setStatus(@Nullable app.workout.exercise.ExerciseStatus Status) {
        // status is read only by the click callback. Its bit 0x4 matches neither mask in
        // executeBindings (0x4 & 0x9 = 0, 0x4 & 0x8 = 0), so the rebind it requests changes no
        // view.
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEntry(@Nullable com.zalvoza.core.data.model.workout.ui.ExerciseEntry Entry) {
        this.entry = Entry;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x9 mask. With flags = 0x1, all seven adapter calls run (0x1
            // & 0x9 = 1), but listeners are not reattached (0x1 & 0x8 = 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Like status, position is read only when a click arrives, so bit 0x2 triggers no view
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset in one locked step. A setter that runs during this
            // pass then sets bits for the next pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvoza.core.data.model.workout.ui.ExerciseEntry entry = this.entry;
        com.zalvoza.core.data.model.workout.ui.ExerciseEntryStatus statusExerciseStatus = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null entry leaves statusExerciseStatus null, and the adapters below are still
                // called with those nulls.
                if (entry != null) {
                    // read entry.exerciseStatus
                    statusExerciseStatus = entry.getExerciseStatus();
                }


            // Every call here uses the same entry and status snapshot. titleText receives four
            // adapter calls and subtitleText two.
            app.exercise.WorkoutBindingAdapters.setStatusIconVisibility(this.iconView, statusExerciseStatus);
            app.exercise.WorkoutBindingAdapters.setPerformanceText(this.titleText, entry);
            app.exercise.WorkoutBindingAdapters.setEntryAltTextAppearance(this.titleText, entry);
            app.exercise.WorkoutBindingAdapters.setNewPrIndicator(this.titleText, entry);
            app.exercise.WorkoutBindingAdapters.setExerciseThumbnail(this.badgeIcon, entry);
            app.exercise.WorkoutBindingAdapters.setDisplayNameFromEntry(this.subtitleText, entry);
            app.exercise.WorkoutBindingAdapters.setStatusAltTextAppearance(this.subtitleText, statusExerciseStatus);
        }
        // Listeners are set only on a full refresh, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.mRoot.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // position
        java.lang.Integer position = this.position;
        // status
        app.workout.exercise.ExerciseStatus status = this.status;



        // sourceId selects the target: 1 is a row click and goes to onExerciseClicked, and 2 is an
        // action-button click and goes to onEditSetClicked.
        switch(sourceId) {
        case 1: {

            // If no status has been set, the click is dropped. position is passed as it is and may
            // be null.
            if (status != null) {


                status.onExerciseClicked(position);
            }
            break;
        }
        case 2: {

            if (status != null) {


                status.onEditSetClicked(position);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): position
        flag 2 (0x4L): status
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged: 4 for status,
        // 11 for entry and 21 for position. Any other id returns false. A value of the wrong type
        // fails at the cast with ClassCastException.
        if (4 == variableId) {
            setStatus((app.workout.exercise.ExerciseStatus) variable);
        } else if (11 == variableId) {
            setEntry((com.zalvoza.core.data.model.workout.ui.ExerciseEntry) variable);
        } else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
