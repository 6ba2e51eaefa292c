/*
 * Fills SwipeListBinding from a four-slot view array and forwards the query string to the included
 * error-state binding as its message. setQuery sets bit 0x2 and invalidateAll sets bit 0x4, and
 * each then requests a rebind. executeBindings takes and clears the bits under the lock, pushes
 * the query when either bit is set, and always runs the included binding's pending work.
 * hasPendingBindings and invalidateAll reach into the included binding too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeListBindingImpl extends SwipeListBinding {
  /**
   * Four slots: the root, an inner ConstraintLayout, the included binding and the list.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    // Places the included error-state layout inside the view in slot 1 and stores its binding in
    // slot 2.
    sIncludes.setIncludes(1, new String[] { "fragment_error_state" }, new int[] { 2 }, new int[] { 2131558786 });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131363385, 3);
  }

  public SwipeListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }

  private SwipeListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The root in slot 0 is the SwipeRefreshLayout; the third argument, 1, is the count of
    // observed fields, and the included binding is field 0.
    super(paramDataBindingComponent, paramView, 1, (ErrorStateBinding)paramArrayOfObject[2], (SwipeRefreshLayout)paramArrayOfObject[0], (RecyclerView)paramArrayOfObject[3]);
    // All bits stay set until invalidateAll writes 4.
    this.dirtyFlags = -1L;
    // Registers the included binding as a child of this one.
    setContainedBinding(this.errorState);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[1];
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  /**
   * A change with property id 0 sets bit 0x1 and returns true; anything else returns false.
   */
  private boolean onChangeErrorState(ErrorStateBinding paramErrorStateBinding, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return (paramInt1 != 0) ? false : onChangeErrorState((ErrorStateBinding)paramObject, paramInt2);
  }

  @Override
  public void setQuery(String paramString) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.query = paramString;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    // Property id 10 matches the id that setVariable routes here.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long l1;
    synchronized (this) {
      // Copying and clearing under the lock keeps a setQuery made during the pass for the next
      // pass.
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    String str = this.query;
    // 0x2 marks the query, 0x4 a full invalidation
    if ((l1 & 0x6L) != 0L)
      this.errorState.setErrorMessage(str); 
    // Example: after setQuery alone the flags are 0x2, the 0x6 mask keeps that bit, and the query
    // becomes the error message before the included binding runs.
    ViewDataBinding.executeBindingsOn(this.errorState);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included binding counts even when this binding's own flags are zero.
    if (this.errorState.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    // Invalidating the included binding too makes a full rebind refresh its views.
    this.errorState.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is accepted; a non-null value that is not a String throws ClassCastException.
        if (10 == variableId) {
            setQuery((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
