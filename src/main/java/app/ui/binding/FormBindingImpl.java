/*
 * Binds two nullable strings onto a form layout. The string passed to setFirstValue ends up on
 * titleView through TextBindingAdapters.setText, and the one passed to setSecondValue ends up on
 * imageView through WorkoutBindingAdapters.setMediaImage. Each setter stores its value, sets one
 * dirty bit under the lock, announces the property and asks for a rebind. executeBindings later
 * snapshots and clears the bits and touches only the views whose bits are set. invalidateAll sets
 * a third bit that both checks accept, so the first pass applies both values even if neither
 * setter ran.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise.WorkoutBindingAdapters;
import adapters.TextBindingAdapters;

public class FormBindingImpl extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the 21-entry bindings array; slots 0 to 2 have no entry here,
        // so mapBindings must find those views by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362280, 3);
        sViewsWithIds.put(2131362285, 4);
        sViewsWithIds.put(2131362386, 5);
        sViewsWithIds.put(2131362367, 6);
        sViewsWithIds.put(2131363191, 7);
        sViewsWithIds.put(2131363190, 8);
        sViewsWithIds.put(2131362327, 9);
        sViewsWithIds.put(2131363129, 10);
        sViewsWithIds.put(2131363006, 11);
        sViewsWithIds.put(2131363005, 12);
        sViewsWithIds.put(2131362992, 13);
        sViewsWithIds.put(2131362448, 14);
        sViewsWithIds.put(2131362378, 15);
        sViewsWithIds.put(2131362557, 16);
        sViewsWithIds.put(2131363404, 17);
        sViewsWithIds.put(2131362087, 18);
        sViewsWithIds.put(2131362873, 19);
        sViewsWithIds.put(2131362874, 20);
    }

    /**
     * Starts with every bit set so hasPendingBindings reports true before the first pass; the
     * constructor then narrows it to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 covers slots 0 to 20, the highest slot used in the id table and in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.emoji2.widget.EmojiTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[17]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x4 is the bit that both checks in
            // executeBindings accept, so one pass refreshes titleView and imageView.
            mDirtyFlags = 0x4L;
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
    public void setFirstValue(@Nullable String FirstValue) {
        // Stores into mSecondValue and sets bit 0x1, which executeBindings applies to titleView;
        // property id 6 is the one setVariable routes to this method.
        this.mSecondValue = FirstValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSecondValue(@Nullable String SecondValue) {
        // Stores into mFirstValue and sets bit 0x2, which executeBindings applies to imageView;
        // property id 31 is the one setVariable routes here.
        this.mFirstValue = SecondValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super constructor got a local field count
        // of 0, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs after this point keeps its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondValue = mSecondValue;
        String firstValue = mFirstValue;
        // 0x5 is bit 0x1 or the invalidateAll bit 0x4. For example, after only setSecondValue the
        // flags are 0x2, this test fails and titleView is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.titleView, secondValue);
        }
        // 0x6 is bit 0x2 or 0x4; with flags 0x2 this calls setMediaImage with firstValue, which
        // may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            WorkoutBindingAdapters.setMediaImage(this.imageView, firstValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): secondValue
        flag 1 (0x2L): firstValue
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known ids and false for any other, so a caller can tell
        // the variable was not recognized; a value of another type fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setFirstValue((String) variable);
        } else if (31 == variableId) {
            setSecondValue((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
