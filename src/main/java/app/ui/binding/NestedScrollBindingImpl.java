/*
 * Fills ContainerListBinding from a four-slot view array under a NestedScrollView root: a fragment
 * container, a RecyclerView and a ViewStub wrapped in a ViewStubProxy. The proxy is tied to this
 * binding, so once inflated, the stub's layout is executed whenever this binding executes. Beyond
 * that, executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public class NestedScrollBindingImpl extends ContainerListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 3 is the ViewStub. It is wrapped rather than stored directly, because the stub is
    // replaced once it is inflated.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362600, 1);
    sViewsWithIds.put(2131362967, 2);
    sViewsWithIds.put(2131362437, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final NestedScrollView scrollContainer;

  public NestedScrollBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NestedScrollBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , new ViewStubProxy((ViewStub) bindings[3])
        , (FragmentContainerView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Links the proxy to this binding, so the stub's inflated layout has a parent binding to run
    // with.
    this.emptyStub.setContainingBinding(this);
    scrollContainer = (NestedScrollView) bindings[0];
    scrollContainer.setTag(null);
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
      // Uses bit 0x2. In this class the value is only compared with zero.
      mDirtyFlags = 2L;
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
    // getBinding is null until the stub is inflated, so an uninflated stub adds no work.
    if (emptyStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
