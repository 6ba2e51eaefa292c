/*
 * Connects the nine-slot dialog action layout to DialogActionsBinding. Its constructor receives
 * the buttons, texts, card and image taken from the mapped view array, while this class keeps the
 * root LinearLayout privately. There are no variables: setVariable rejects every id and
 * executeBindings only resets the dirty flag, so after construction the views stay as inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding implementation class for DialogActionsBinding.
 */
public class ButtonPanelBindingImpl extends DialogActionsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps eight view ids to slots 1 to 8. Slot 0 is reserved for the root layout read in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363291, 1);
    sViewsWithIds.put(2131362095, 2);
    sViewsWithIds.put(2131362936, 3);
    sViewsWithIds.put(2131362937, 4);
    sViewsWithIds.put(2131362375, 5);
    sViewsWithIds.put(2131362376, 6);
    sViewsWithIds.put(2131362045, 7);
    sViewsWithIds.put(2131362968, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ButtonPanelBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The count 9 sizes the array filled by mapBindings: the root plus the eight id entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ButtonPanelBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // Argument order follows the superclass constructor, so slot 7 is passed first and slot 1
    // last. Reordering the id table without updating these indexes would cast the wrong view.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[7]
        , (TextView) bindings[2]
        , (MaterialCardView) bindings[5]
        , (TextView) bindings[6]
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[4]
        , (AppCompatImageView) bindings[8]
        , (TextView) bindings[1]
        );
    rootLayout = (LinearLayout) bindings[0];
    // Clears the plain tag on the root, which mapBindings needed only to locate it.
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
      // invalidateAll sets bit 0x1, and hasPendingBindings reports true until executeBindings
      // zeroes it.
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
