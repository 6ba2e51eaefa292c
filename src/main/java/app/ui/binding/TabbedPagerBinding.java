/*
 * Binds a layout with a RelativeLayout root, a TabLayout and a ViewPager to TabsBinding fields,
 * and has no bindable variables. The public constructor maps the tree into three slots. The
 * private one passes slots 1 and 2 on and keeps slot 0 as the root. The flag methods only track
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabbedPagerBinding extends TabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids, and values are slot indices 1 and 2.
   */
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final RelativeLayout rootLayout;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131363394, 1);
    sViewsWithIds.put(2131363401, 2);
  }

  public TabbedPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Three slots: the root plus the tab layout and the pager.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }

  private TabbedPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (TabLayout)paramArrayOfObject[1], (ViewPager)paramArrayOfObject[2]);
    // All bits stay set until invalidateAll writes 1.
    this.dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout)paramArrayOfObject[0];
    // Clears the root's tag before setRootTag stores this binding on paramView.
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
        // Accepts no variable ids.
        return false;
    }
}
