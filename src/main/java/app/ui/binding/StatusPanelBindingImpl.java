/*
 * Concrete status panel binding that only locates views. mapBindings fills twelve slots: the
 * LinearLayout root at 0 and eleven views found by id at 1 to 11. The constructor hands those
 * eleven to StatusPanelBinding. With no variables or observed fields, setVariable always returns
 * false and onFieldChange never reports a change. The dirty flag just goes from 0x1 after
 * invalidateAll to 0 after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusPanelBindingImpl extends StatusPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The ids map to slots 1 through 11 with no gaps, so slot 0 is left for the root and the
        // array size passed to mapBindings is 12.
        viewsWithIds.put(2131363379, 1);
        viewsWithIds.put(2131363396, 2);
        viewsWithIds.put(2131363281, 3);
        viewsWithIds.put(2131363282, 4);
        viewsWithIds.put(2131362639, 5);
        viewsWithIds.put(2131362131, 6);
        viewsWithIds.put(2131363093, 7);
        viewsWithIds.put(2131362155, 8);
        viewsWithIds.put(2131363088, 9);
        viewsWithIds.put(2131363377, 10);
        viewsWithIds.put(2131363037, 11);
    }

    /**
     * All bits are set until invalidateAll, so hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public StatusPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private StatusPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots go to fields as follows: 6 caloriesText, 8 workoutControlButton, 5 heartRateText,
        // 11 setControlButton, 9 chatButton, 7 screenRotationButton, 3 progressIndicator, 4
        // messageText, 10 settingsButton, 1 contentLayout, 2 buttonRow.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
