/*
 * Fills ChipGroupBinding from a seven-slot view array and forwards the message string to the
 * included error-state binding. setMessage and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, pushes the message when
 * bit 0x2 or 0x4 is set, and runs the included binding's pending work. hasPendingBindings and
 * invalidateAll cover both this binding and the included one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public class ChipGroupBindingImpl extends ChipGroupBinding {
  /**
   * Seven slots: the root, the included binding and five keyed views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  static {
    // Places the included error-state layout inside the view in slot 0 and stores its binding in
    // slot 1.
    sIncludes.setIncludes(0, new String[] { "fragment_error_state" }, new int[] { 1 }, new int[] { 2131558786 });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131363291, 2);
    sViewsWithIds.put(2131362095, 3);
    sViewsWithIds.put(2131362272, 4);
    sViewsWithIds.put(2131362119, 5);
    sViewsWithIds.put(2131362864, 6);
  }

  public ChipGroupBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }

  private ChipGroupBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The third argument, 1, is the count of observed fields; the included binding is field 0, the
    // one onFieldChange handles.
    super(paramDataBindingComponent, paramView, 1, (TextView)paramArrayOfObject[3], (Barrier)paramArrayOfObject[5], (ChipGroup)paramArrayOfObject[4], (ErrorStateBinding)paramArrayOfObject[1], (Button)paramArrayOfObject[6], (ConstraintLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[2]);
    // All bits stay set until invalidateAll replaces them with 4.
    this.dirtyFlags = -1L;
    // Registers the included binding as a child of this one.
    setContainedBinding(this.errorState);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  /**
   * Only property id 0 of the included binding is taken; any other id returns false.
   */
  private boolean onChangeErrorState(ErrorStateBinding paramErrorStateBinding, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        // Records the change in bit 0x1, and true tells the caller the change was taken.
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
  public void setMessage(String paramString) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.message = paramString;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    // Notifies listeners of property id 10, the same id that setVariable routes here.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long l1;
    synchronized (this) {
      // Copying and clearing under the lock means a setter that runs during the pass sets fresh
      // bits for the next pass instead of losing them.
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    String str = this.message;
    // 0x2 marks the message, 0x4 a full invalidation
    if ((l1 & 0x6L) != 0L)
      this.errorState.setErrorMessage(str); 
    // Runs the included binding's pending work on every pass. Example: after setMessage alone the
    // flags are 0x2, and 0x2 & 0x6 is nonzero, so the message reaches the error state before this
    // line.
    ViewDataBinding.executeBindingsOn(this.errorState);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included binding also counts, even when this binding's own flags are
    // zero.
    if (this.errorState.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    // Invalidates the included binding too, so a full rebind refreshes both.
    this.errorState.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 goes to setMessage; a non-null value that is not a String throws
        // ClassCastException.
        if (10 == variableId) {
            setMessage((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
