/*
 * Builds MultiPaneBinding from a seven-slot view array: the root in slot 0 and six id-mapped views
 * in slots 1 to 6, namely four fragment containers and two guidelines. No variables or observed
 * fields exist. Once invalidateAll marks the binding dirty, executeBindings only clears the flag
 * and never touches the panes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding implementation class for MultiPaneBinding.
 */
public class MultiPaneBindingImpl extends MultiPaneBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These entries fill slots 1 to 6, and the constructor's indexes depend on this order.
    sViewsWithIds.put(2131363397, 1);
    sViewsWithIds.put(2131362488, 2);
    sViewsWithIds.put(2131362460, 3);
    sViewsWithIds.put(2131363378, 4);
    sViewsWithIds.put(2131363339, 5);
    sViewsWithIds.put(2131362653, 6);
  }

  private long mDirtyFlags = -1L;

  public MultiPaneBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MultiPaneBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // Slot order is rearranged for the superclass: slot 3 becomes leftPane, 2 rightPane, 6
    // topGuideline, 5 bottomGuideline, 4 centerPane, 0 the root and 1 footerPane.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[3]
        , (FragmentContainerView) bindings[2]
        , (Guideline) bindings[6]
        , (Guideline) bindings[5]
        , (FragmentContainerView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (FragmentContainerView) bindings[1]
        );
    // rootLayout here is the superclass field set from slot 0, so it is only usable after the
    // super call.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
