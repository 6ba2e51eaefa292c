/*
 * Binds a progress-card layout whose only variable is an Integer count, which is shown through the
 * icon ImageView. setCount, or setVariable with the matching id, stores the value, sets dirty bit
 * 0 and requests a rebind. executeBindings later takes and clears the flags under the lock. When
 * the count bit or the full-rebind bit is set, it passes the count to
 * WorkoutBindingAdapters.setImageResourceOrHide. The card's other views are only looked up and
 * handed to the parent class.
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

import app.exercise.WorkoutBindingAdapters;

import com.google.android.material.card.MaterialCardView;

public class CountItemBinding extends ProgressCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Fills slots 2 to 8 from view ids. Slot 0 is the root layout. Slot 1, the icon, has no entry
     * here, and the constructor clears its tag.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final LinearLayout rootLayout4;
    // bit 0: count, bit 1: full rebind
    private long dirtyFlags = -1L;

    static {
        viewIds.put(2131362856, 2);
        viewIds.put(2131362668, 3);
        viewIds.put(2131362859, 4);
        viewIds.put(2131362858, 5);
        viewIds.put(2131362087, 6);
        viewIds.put(2131362857, 7);
        viewIds.put(2131362384, 8);
    }

    public CountItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private CountItemBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (View) bindings[8]
            , (MaterialCardView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.rootLayout4 = (LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // The root and icon tags are cleared once mapBindings has placed those views in their
        // slots.
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which the 0x3 mask in executeBindings treats as a reason to
                // push the count again.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    @Override
    public void setCount(Integer Count) {
        // The field is written outside the lock and only the flag update is synchronized.
        // executeBindings reads the field after taking the flags, so a change either lands in that
        // pass or leaves its bit set for the next one.
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer count = this.count;
        // 0x3 covers bit 0 (count changed) and bit 1 (full rebind). For example, right after
        // construction the flags are 0x2, so the icon is bound even if setCount was never called,
        // and the count passed is null.
        if ((dirtyFlags & 0x3L) != 0) {
            WorkoutBindingAdapters.setImageResourceOrHide(this.iconImage, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 28 is the same id that setCount reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable was not taken.
        if (28 == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
