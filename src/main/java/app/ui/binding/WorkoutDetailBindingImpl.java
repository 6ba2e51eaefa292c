/*
 * Concrete binding for the exercise progress details layout. It finds 23 views by id, wraps the
 * ViewStub in slot 23 in a ViewStubProxy and links that proxy back to itself. There are no
 * variables, so its one dirty bit only marks a full refresh. Each executeBindings pass clears that
 * bit and then runs the binding of the stub's inflated layout, if there is one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvoza.lorlera.R;

public class WorkoutDetailBindingImpl extends WorkoutDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The ids fill slots 1 to 23, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondaryCard, 1);
        sViewsWithIds.put(R.id.secondaryText, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.dateText, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
        sViewsWithIds.put(R.id.durationText, 8);
        sViewsWithIds.put(R.id.timeText, 9);
        sViewsWithIds.put(R.id.caloriesText, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.statusText, 12);
        sViewsWithIds.put(R.id.notesText, 13);
        sViewsWithIds.put(R.id.footerText, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.actionCard, 16);
        sViewsWithIds.put(R.id.actionText, 17);
        sViewsWithIds.put(R.id.fragmentContainer, 18);
        sViewsWithIds.put(R.id.bottomDivider, 19);
        sViewsWithIds.put(R.id.summaryCard, 20);
        sViewsWithIds.put(R.id.emptyText, 21);
        sViewsWithIds.put(R.id.itemList, 22);
        sViewsWithIds.put(R.id.stubWorkoutDetail, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mRoot;

    public WorkoutDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 24 is the root plus the 23 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private WorkoutDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument comes from the slot the id map gives it. For example, divider is slot 15,
        // the stub is slot 23, firstCard is slot 3 (headerLayout) and personalBestsCard is slot 16
        // (actionCard). The stub is wrapped in a new ViewStubProxy instead of being passed
        // directly.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[23])
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Links the proxy to this binding. This lets the stub's layout, once inflated, be tied to
        // its containing binding, whose executeBindings below reaches it through getBinding.
        this.stubContainer.setContainingBinding(this);
        // The root is a NestedScrollView in slot 0. Its tag is cleared, and then the binding is
        // recorded on it.
        this.mRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that a first pass runs, and that pass also reaches any
        // inflated stub binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means refresh everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flag. The stub's binding is
            // not consulted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the stub is handled, so a rebind request made during that
        // step sets it again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated into a layout that has a binding.
        // Before that, this pass does nothing more.
        if (this.stubContainer.getBinding() != null) {
            // Runs the stub binding's pending work as part of this pass, so its views update
            // together with the parent.
            executeBindingsOn(this.stubContainer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because no variables are declared.
        return false;
    }
}
