/*
 * Binds a layout with a LinearLayout root, a ConstraintLayout container, a barrier, an icon, a
 * divider view and four TextViews to StatsRowBinding fields, and has no bindable variables. The
 * public constructor maps the tree into nine slots. The private one passes slots 1 to 8 on and
 * keeps slot 0. The flag methods only track whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HabitSummaryBinding extends StatsRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids, and values are their slot indices 1 to 8.
   */
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final LinearLayout rootLayout;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362856, 1);
    sViewsWithIds.put(2131362859, 2);
    sViewsWithIds.put(2131362858, 3);
    sViewsWithIds.put(2131362999, 4);
    sViewsWithIds.put(2131362087, 5);
    sViewsWithIds.put(2131362857, 6);
    sViewsWithIds.put(2131362178, 7);
    sViewsWithIds.put(2131362384, 8);
  }

  public HabitSummaryBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Nine slots: the root plus eight keyed views.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }

  private HabitSummaryBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots go in StatsRowBinding's parameter order: barrier 5, icon 7, divider 8 and container 1,
    // then title 6, subtitle 3, value 2 and count 4.
    super(paramDataBindingComponent, paramView, 0, (Barrier)paramArrayOfObject[5], (ImageView)paramArrayOfObject[7], (View)paramArrayOfObject[8], (ConstraintLayout)paramArrayOfObject[1], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[4]);
    // All bits stay set until invalidateAll writes 2.
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout)paramArrayOfObject[0];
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
      // There are no variables, so a pass only clears the flags.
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
      // Writes 2 where the other variable-free bindings here write 1; hasPendingBindings only
      // tests for nonzero, so either value marks a pending rebind.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids.
        return false;
    }
}
