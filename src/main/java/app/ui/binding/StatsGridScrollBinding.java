/*
 * Concrete stats-grid binding whose root is a NestedScrollView. It maps nine slots and passes the
 * two dividers and six stat texts to the parent. Because it has no variables, executeBindings only
 * clears the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatsGridScrollBinding extends StatsGridBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eight view ids fill slots 1 to 8, and slot 0 is the scroll view root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final NestedScrollView scrollView;
    /**
     * Begins at -1 so hasPendingBindings returns true before the first pass. invalidateAll then
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(2131363187, 1);
        viewIds.put(2131363244, 2);
        viewIds.put(2131362568, 3);
        viewIds.put(2131363188, 4);
        viewIds.put(2131363245, 5);
        viewIds.put(2131363059, 6);
        viewIds.put(2131363189, 7);
        viewIds.put(2131363246, 8);
    }

    public StatsGridScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private StatsGridScrollBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Slot order differs from field order. For example, statValue2 comes from slot 4 and
        // statValue4 from slot 2, as this argument list shows.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, which makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because this layout binds no variables.
        return false;
    }
}
