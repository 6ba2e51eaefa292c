/*
 * Connects the replace-exercise layout to its fields. The static tables tell mapBindings where the
 * included radio row and the sixteen id views sit, and the constructor hands those views to
 * ChipGroupBinding2. The radio row is kept as a contained binding, and every invalidation, pending
 * check, lifecycle owner and binding pass is forwarded to it, so the outer binding and the row
 * rebind together. The outer binding writes no values itself: its executeBindings clears its flags
 * and then runs the row's pending work.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.zalvoza.lorlera.R;

import app.ui.binding.ChipGroupBinding2;
import app.ui.binding.RadioItemBinding;

/**
 * Binding for fragment_replace_exercise: the included radio row of the exercise being replaced
 * (watched as field 0) and the views that ReplaceExerciseFragment fills. It binds no variables.
 */
public class FragmentReplaceExerciseBindingImpl extends ChipGroupBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 18 matches the binding count: the root in slot 0, the include in slot 1 and the
        // id views in slots 2 through 17. setIncludes places the include under slot 0 and puts its
        // binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"item_view_radio_button_row"},
            new int[] {1},
            new int[] {R.layout.item_view_radio_button_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.chip_all, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.chip_second, 7);
        sViewsWithIds.put(R.id.second_card, 8);
        sViewsWithIds.put(R.id.action_button, 9);
        sViewsWithIds.put(R.id.list_view, 10);
        sViewsWithIds.put(R.id.count_view, 11);
        sViewsWithIds.put(R.id.chip_third, 12);
        sViewsWithIds.put(R.id.chip_fourth, 13);
        sViewsWithIds.put(R.id.chip_group, 14);
        sViewsWithIds.put(R.id.empty_view, 15);
        sViewsWithIds.put(R.id.switch_view, 16);
        sViewsWithIds.put(R.id.footer_view, 17);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public FragmentReplaceExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReplaceExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 1 is the number of observed fields, which gives onFieldChange its
        // single field 0. Each cast must match the view type in its slot, or construction fails
        // with a ClassCastException. The slot order differs from the parameter order: the radio
        // row comes from slot 1 but is passed fifth.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (Chip) bindings[5]
            , (RadioItemBinding) bindings[1]
            , (HorizontalScrollView) bindings[6]
            , (Chip) bindings[7]
            , (MaterialCardView) bindings[8]
            , (MaterialButton) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (Chip) bindings[12]
            , (Chip) bindings[13]
            , (ChipGroup) bindings[14]
            , (TextView) bindings[15]
            , (MaterialSwitch) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the radio row as contained makes its rebind requests go through this binding
        // instead of scheduling a pass of its own.
        setContainedBinding(this.radioItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 sits above field 0's bit 0x1, so a full invalidation and a field change stay
            // distinguishable.
            mDirtyFlags = 0x2L;
        }
        radioItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return radioItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        radioItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed. A change there sets bit 0x1, and returning true asks the
        // library to schedule a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(radioItem);
    }
}
