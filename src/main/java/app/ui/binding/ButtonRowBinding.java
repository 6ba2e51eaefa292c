/*
 * Binds a layout with a RelativeLayout root, a MaterialButton and two TextViews to
 * ButtonTileBinding fields, and has no bindable variables. The public constructor maps the view
 * tree into a four-slot array, and the private one hands those slots to the superclass. The
 * dirty-flag methods only track whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ButtonRowBinding extends ButtonTileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slot indices in the array that mapBindings returns; slot 0 is kept for the
   * root.
   */
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final RelativeLayout rootLayout;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362280, 1);
    sViewsWithIds.put(2131363008, 2);
    sViewsWithIds.put(2131362349, 3);
  }

  public ButtonRowBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The count 4 sizes the slot array: the root plus the three keyed views.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }

  private ButtonRowBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots are passed in the superclass's parameter order, so slot 3 comes before slot 2 for the
    // two TextViews.
    super(paramDataBindingComponent, paramView, 0, (MaterialButton)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2]);
    // Starts with every bit set; invalidateAll below replaces it with 1.
    this.dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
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
      // There are no variables, so a rebind pass only clears the pending flag.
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
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
