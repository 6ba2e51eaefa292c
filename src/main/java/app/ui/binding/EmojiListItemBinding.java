/*
 * Binds a layout with a ConstraintLayout root, a LinearLayout row, a divider, two TextViews and
 * five EmojiTextViews to EmojiRowBinding fields, and has no bindable variables. The public
 * constructor builds a ten-slot view array through mapBindings. The private one passes slots 1 to
 * 9 to the superclass and keeps slot 0 as the root. The flag methods only record whether a rebind
 * is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.google.android.material.divider.MaterialDivider;

public class EmojiListItemBinding extends EmojiRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids, and values are slot indices 1 to 9 in the mapped array.
   */
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout3;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362434, 1);
    sViewsWithIds.put(2131362426, 2);
    sViewsWithIds.put(2131362427, 3);
    sViewsWithIds.put(2131362428, 4);
    sViewsWithIds.put(2131362429, 5);
    sViewsWithIds.put(2131362430, 6);
    sViewsWithIds.put(2131362384, 7);
    sViewsWithIds.put(2131362316, 8);
    sViewsWithIds.put(2131362097, 9);
  }

  public EmojiListItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Ten slots: the root at 0 plus the nine keyed views.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }

  private EmojiListItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Arguments go in the superclass's order, not slot order: slots 9 and 8 become the two
    // TextViews, slot 7 the divider, slots 2 to 6 the EmojiTextViews and slot 1 the LinearLayout.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[8], (MaterialDivider)paramArrayOfObject[7], (EmojiTextView)paramArrayOfObject[2], (EmojiTextView)paramArrayOfObject[3], (EmojiTextView)paramArrayOfObject[4], (EmojiTextView)paramArrayOfObject[5], (EmojiTextView)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[1]);
    // All bits stay set until invalidateAll overwrites them with 1.
    this.dirtyFlags = -1L;
    this.rootLayout3 = (ConstraintLayout)paramArrayOfObject[0];
    // Clears the root's tag before setRootTag stores this binding on paramView.
    this.rootLayout3.setTag(null);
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
      // Nothing is bound here, so a pass only resets the flag that hasPendingBindings reads.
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
        // Takes no variables; every id returns false.
        return false;
    }
}
