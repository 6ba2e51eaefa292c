/*
 * Maps a swipe-refresh root that holds a content layout with an included error state, a
 * RecyclerView and a button. The title inherited from SwipeListBinding2 is passed to the error
 * state as its message. The included binding, exposed as header, is observed slot 0, and a change
 * from it sets bit 0x1. executeBindings copies and clears the bits under the lock, updates the
 * message when needed and then runs the header's pending bindings.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshableListBindingImpl extends SwipeListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // There are five slots. The error-state layout is included in the content layout at slot 1
        // and its binding lands in slot 2, while slot 0 is the swipe-refresh root.
        includes.setIncludes(1
                , new String[]{"fragment_error_state"}
                , new int[]{2}
                , new int[]{2131558786});
        viewsWithIds = new SparseIntArray();
        // The RecyclerView and the button have ids only, in slots 3 and 4.
        viewsWithIds.put(2131363101, 3);
        viewsWithIds.put(2131363096, 4);
    }

    /**
     * Bit 0x1 marks a header change and bit 0x4 marks a full rebind from invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RefreshableListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private RefreshableListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ErrorStateBinding) bindings[2]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[3]
        );
        setContainedBinding(header);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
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
        // Pending work in the included header counts as pending for this layout too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        header.invalidateAll();
        requestRebind();
    }

    private boolean onChangeErrorState(ErrorStateBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorState((ErrorStateBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;

        // Mask 0x6 includes the full-rebind bit, so after invalidateAll (flags 0x4) the title is
        // pushed to the header. A header change alone (flags 0x1) skips this, and only the
        // header's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setErrorMessage(title);
        }
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so the title cannot be set through setVariable.
        return false;
    }
}
