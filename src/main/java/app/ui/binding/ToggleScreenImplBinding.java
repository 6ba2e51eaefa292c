/*
 * Concrete binding for the toggle screen rooted in a ConstraintLayout, with no variables.
 * mapBindings fills nine slots: the root at 0 and the eight views listed in VIEWS_WITH_IDS at 1 to
 * 8. The private constructor casts each slot and passes them up in the parent's parameter order.
 * The dirty flag only records whether a pass has run since invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class ToggleScreenImplBinding extends ToggleScreenBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each value is the slot index that the constructor reads, and slot 0 is left for the
        // root.
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.toggle_group, 1);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.first_button, 2);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.second_button, 3);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.third_button, 4);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.fourth_button, 5);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.fragment_container, 6);
        VIEWS_WITH_IDS.put(2131362384, 7);
        VIEWS_WITH_IDS.put(2131362967, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // Of the total dirty flags, one test is done to see if any are relevant to this binding
    private long dirtyFlags = -1L;

    public ToggleScreenImplBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private ToggleScreenImplBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Second button is slot 3 and third is slot 4, as in the id map, so keep these casts in
        // step with both the map and the parent's parameter order.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (View) bindings[7]
                , (FragmentContainerView) bindings[6]
                , (RecyclerView) bindings[8]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (MaterialButtonToggleGroup) bindings[1]
                , (Button) bindings[5]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings stays true until the first pass clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so clearing the flags is the whole pass.
                this.dirtyFlags = 0x0L;
        }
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }
}
