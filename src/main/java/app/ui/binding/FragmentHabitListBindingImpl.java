/*
 * Locates the habit list views and binds no data. The constructor maps the inflated tree into 23
 * slots, hands 22 of them to the superclass and keeps the root LinearLayout itself. Each binding
 * pass only clears the single dirty bit, and setVariable rejects every id. As a result, the flag
 * methods only track whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public class FragmentHabitListBindingImpl extends FragmentHabitListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the 22 view ids to a slot from 1 to 22; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363291, 1);
        sViewsWithIds.put(2131363191, 2);
        sViewsWithIds.put(2131363277, 3);
        sViewsWithIds.put(2131363279, 4);
        sViewsWithIds.put(2131363278, 5);
        sViewsWithIds.put(2131362937, 6);
        sViewsWithIds.put(2131362384, 7);
        sViewsWithIds.put(2131362336, 8);
        sViewsWithIds.put(2131362337, 9);
        sViewsWithIds.put(2131363296, 10);
        sViewsWithIds.put(2131363199, 11);
        sViewsWithIds.put(2131362804, 12);
        sViewsWithIds.put(2131363314, 13);
        sViewsWithIds.put(2131363360, 14);
        sViewsWithIds.put(2131363271, 15);
        sViewsWithIds.put(2131362592, 16);
        sViewsWithIds.put(2131363027, 17);
        sViewsWithIds.put(2131363059, 18);
        sViewsWithIds.put(2131362749, 19);
        sViewsWithIds.put(2131362748, 20);
        sViewsWithIds.put(2131362799, 21);
        sViewsWithIds.put(2131362864, 22);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it. The all-bits
     * start value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentHabitListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes,
                sViewsWithIds));
    }

    private FragmentHabitListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order; for example, cardView comes from slot 8 and the
        // RecyclerView from slot 21. A view whose type no longer matches its cast fails here when
        // the binding is built.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[7]
                , (Button) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (RecyclerView) bindings[21]
                , (Button) bindings[12]
                , (Button) bindings[22]
                , (MaterialButton) bindings[6]
                , (Button) bindings[17]
                , (View) bindings[18]
                , (TextView) bindings[2]
                , (Button) bindings[11]
                , (Button) bindings[15]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (MaterialButtonToggleGroup) bindings[10]
                , (Button) bindings[13]
                , (Button) bindings[14]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only marks the binding clean. hasPendingBindings
        // then reports false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }
}
