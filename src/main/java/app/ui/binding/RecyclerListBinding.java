/*
 * Binds a layout whose root is itself a RecyclerView to RecyclerTileBinding's list field, and has
 * no bindable variables. The view tree maps into a single slot. The flag methods only track
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding extends RecyclerTileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view beside the root needs mapping.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags;

  public RecyclerListBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // One slot: the root RecyclerView.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
  }

  private RecyclerListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 0 is both the root and the list passed to the superclass.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[0]);
    // All bits stay set until invalidateAll writes 1.
    this.dirtyFlags = -1L;
    this.list.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no variables, so a pass only clears the flag.
      this.dirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
