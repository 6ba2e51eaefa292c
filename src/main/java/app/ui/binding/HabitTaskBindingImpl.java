/*
 * Renders a HabitTask into a card. The task's coach notes go to the title text, its type sets the
 * card colour, and the title string drives the icon image. setTitle and setTask store a value, set
 * their own dirty bit and request a rebind. executeBindings then snapshots and clears the bits and
 * calls only the adapters whose inputs changed. setVariable routes the two variable ids to those
 * setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.HabitType;

import app.exercise.WorkoutBindingAdapters;
import app.habits.HabitViewBindings;

public class HabitTaskBindingImpl extends HabitTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the card has an id entry. Slots 0 to 2 (root, icon, title) are found by their
        // binding tags, which is why those tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363268, 3);
    }
    // views
    @NonNull
    private final MaterialCardView rootCard;

    public HabitTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: the root card, icon, title, and the id-mapped card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HabitTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to titleView, slot 3 to cardView and slot 1 to iconView. Slot 0 is kept
        // below as rootCard.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[3]
            , (ImageView) bindings[1]
            );
        // Clears the tags on the views that mapBindings located by tag, now that they are captured
        // in fields.
        this.titleView.setTag(null);
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit. Both masks in executeBindings include it, so every
            // adapter runs on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Sets bit 0x1 (title). OR keeps any task or refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5, the same id that setVariable routes to setTitle.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTask(@Nullable HabitTask Task) {
        this.task = Task;
        synchronized(this) {
            // Sets bit 0x2 (task) without clearing the other pending bits.
            mDirtyFlags |= 0x2L;
        }
        // Property id 15 matches the id that setVariable routes to setTask.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter running during the pass
            // sets a bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notesCoach = null;
        java.lang.String Title = title;
        HabitType typeGetType = null;
        HabitTask Task = task;

        // 0x6 is the task bit plus the refresh bit. Example: after only setTitle the flags are
        // 0x1, and 0x1 & 0x6 is 0, so the task getters and the two adapters below are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null task leaves the notes and the type null, and the adapters below are still
                // called with those nulls.
                if (Task != null) {
                    // read Task.notesCoach
                    notesCoach = Task.getNotesCoach();
                    // read Task.type
                    typeGetType = Task.getType();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title text view shows the coach notes, not the title variable.
            HabitViewBindings.bindOptionalText(this.titleView, notesCoach);
            HabitViewBindings.setCardColor(this.rootCard, typeGetType);
        }
        // 0x5 is the title bit plus the refresh bit. With flags 0x1 from setTitle the result is 1,
        // so only the icon is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

            WorkoutBindingAdapters.setMediaImage(this.iconView, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): task
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 routes to setTitle and id 15 to setTask; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setTitle((String) variable);
        } else if (15 == variableId) {
            setTask((HabitTask) variable);
        } else {
            return false;
        }
        return true;
    }
}
