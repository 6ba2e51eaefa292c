/*
 * Shows a WorkoutSummaryMessage in a chat item. The notes and title go through setTextOrHide, and
 * the date through MessageBindings.bindTimestamp. setMessage stores the message, sets its dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits and, when the message
 * or refresh bit is set, reads the three values and applies them together. setVariable accepts
 * only the message id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.WorkoutSummaryMessage;

import app.chat.ui.MessageBindings;
import app.home2.ViewBindingsKt;

public class WorkoutSummaryBindingImpl extends WorkoutSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 come from view ids. Slots 1 to 3 (the title, date and notes texts) and root
        // slot 0 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362619, 4);
        sViewsWithIds.put(2131362618, 5);
        sViewsWithIds.put(2131362665, 6);
        sViewsWithIds.put(2131362087, 7);
        sViewsWithIds.put(2131362384, 8);
        sViewsWithIds.put(2131362431, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public WorkoutSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, three tagged text views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkoutSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must line up with the base parameters. Slot 7 is the barrier, slot 4 the card,
        // slot 3 notesView, slot 2 dateView and slot 1 titleView.
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
                , (MaterialDivider) bindings[8]
                , (ReactionsView) bindings[9]
                , (ImageView) bindings[5]
                , (CardView) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three text views are bound in executeBindings. Their binding tags are cleared once
        // they are captured in fields.
        this.notesView.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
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
            // 0x2 is the full-refresh bit, which the 0x3 mask in executeBindings covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(@Nullable WorkoutSummaryMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Sets bit 0x1 (message) and keeps a pending refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Property id 24 is the id that setVariable maps to setMessage.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a setMessage during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageNotes = null;
        java.time.Instant messageDate = null;
        java.lang.String messageTitle = null;
        WorkoutSummaryMessage message = mMessage;

        // 0x3 is the message bit plus the refresh bit. Example: flags 0x1 after setMessage give
        // 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves notes, date and title null. The three adapters below still
                // receive those nulls.
                if (message != null) {
                    // read message.notes
                    messageNotes = message.getNotes();
                    // read message.date
                    messageDate = message.getDate();
                    // read message.title
                    messageTitle = message.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are refreshed together; there is no separate bit per field.
            ViewBindingsKt.setTextOrHide(this.notesView, messageNotes);
            MessageBindings.bindTimestamp(this.dateView, messageDate);
            ViewBindingsKt.setTextOrHide(this.titleView, messageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 routes to setMessage, and any other id returns false. A value of the wrong type
        // fails the cast.
        if (24 == variableId) {
            setMessage((WorkoutSummaryMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
