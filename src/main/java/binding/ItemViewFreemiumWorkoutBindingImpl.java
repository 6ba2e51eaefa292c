/*
 * Builds the home screen's workout card binding by locating five id views in the inflated layout
 * and passing them to ProfileCardBinding as fields. Nothing is observed and no variable is
 * accepted, so the binding's whole state is one dirty flag, set at construction and cleared by
 * each binding pass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.R;

import app.ui.binding.ProfileCardBinding;

/**
 * Binding for item_view_freemium_workout (the home screen's workout card). It has no variables:
 * HomeAdapter fills the views, so executing the bindings only clears the dirty flags.
 */
public class ItemViewFreemiumWorkoutBindingImpl extends ProfileCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow this table and slot 0 is the root, which gives the count of 6 used
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.card_view, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemViewFreemiumWorkoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewFreemiumWorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. The five casts take slots 1 through 5 in order and must
        // match the layout's view types, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (MaterialCardView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The plain tag held the layout marker that mapBindings read. It is cleared once the view
        // is mapped, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
