/*
 * Concrete binding for the recycler layout rooted in a ConstraintLayout. mapBindings fills three
 * slots: the root at 0, the empty text at 1 and the RecyclerView at 2. The private constructor
 * passes the last two up in the parent's order. There are no variables, so the dirty flag only
 * shows whether a pass has run since invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPanelBinding extends RecyclerFragmentBinding2 {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.empty_text, 1);
        VIEWS_WITH_IDS.put(2131362544, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // Of the total dirty flags, one test is done to see if any are relevant to this binding
    private long dirtyFlags = -1L;

    public RecyclerPanelBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent takes the RecyclerView before the TextView, which is the reverse of their
        // slot order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing to evaluate, so clearing the flags ends the pass.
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
