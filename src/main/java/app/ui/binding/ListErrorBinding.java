/*
 * Binds a title string into an included ErrorStateBinding that sits inside a screen with a
 * RelativeLayout root, a ConstraintLayout, a RecyclerView, two MaterialButtons and a LinearLayout.
 * setTitle stores the title and sets bit 0x2. executeBindings forwards the title to the included
 * binding through setErrorMessage, then lets that binding run its own pending work. The included
 * binding is held in the inherited toolbar field, and its change notices, hasPendingBindings and
 * invalidateAll all pass through this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class ListErrorBinding extends ListScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include in slot 1 fills slot 2 with its binding. Slots 3 to 6 come from view ids,
        // and slot 0 is the root, for seven slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[] {"fragment_error_state"}
                , new int[] {2}
                , new int[] {2131558786});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363388, 3);
        sViewsWithIds.put(2131362121, 4);
        sViewsWithIds.put(2131362714, 5);
        sViewsWithIds.put(2131362715, 6);
    }
    /**
     * The bits are 0x1 for a toolbar change, 0x2 for a new title and 0x4 for a full rebind.
     */
    private long mDirtyFlags ;

    public ListErrorBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the included binding observed slot 0, which is the one case
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (ErrorStateBinding) bindings[2]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (RecyclerView) bindings[3]
                , (ConstraintLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.headerLayout.setTag((Object) null);
        // Registers the included binding as contained here, so that its notices reach
        // onFieldChange as field 0.
        setContainedBinding(this.toolbar);
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The included binding is invalidated as well, so a full rebind also reruns its bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ErrorStateBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks a change, setting bit 0x1. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the id that setVariable accepts for the title.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // 0x2: title changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            // A null title is passed to setErrorMessage unchanged.
            this.toolbar.setErrorMessage(title);
        }
        // This is called after setErrorMessage, so any work that call leaves on the nested binding
        // runs in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 10 returns false.
        if (10 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
