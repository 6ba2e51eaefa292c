/*
 * Binds a seven-slot view array to the fields of ToggleButtonPanelBinding, with no data variables.
 * The constructor maps the root card and six descendants found by id. It passes them to the
 * superclass in the order that class expects, then marks the binding dirty. executeBindings only
 * clears the dirty flag, so the views are never written after inflation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public class ButtonGroupBindingImpl2 extends ToggleButtonPanelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry keys a view id to its slot in the bindings array. Slot 0 is the root card, so
    // these ids fill slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362556, 1);
    sViewsWithIds.put(2131362551, 2);
    sViewsWithIds.put(2131363296, 3);
    sViewsWithIds.put(2131362116, 4);
    sViewsWithIds.put(2131362553, 5);
    sViewsWithIds.put(2131362552, 6);
  }

  /**
   * Starts with every bit set, so the object reads as pending until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ButtonGroupBindingImpl2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The count 7 sizes the array that mapBindings fills: the root plus the six id entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ButtonGroupBindingImpl2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // Slots are reordered to match the superclass parameters: slot 4 becomes primaryButton, slot 0
    // the card and slot 3 the toggle group, so changing the id table means updating these indexes
    // too.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (MaterialCardView) bindings[0]
        , (ImageView) bindings[2]
        , (FragmentContainerView) bindings[6]
        , (Button) bindings[5]
        , (TextView) bindings[1]
        , (MaterialButtonToggleGroup) bindings[3]
        );
    feedbackCardView.setTag(null);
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
      // Bit 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings true
      // until executeBindings zeroes it.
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
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
