/*
 * Fills InputFormBinding2 from an eight-slot view array: the ConstraintLayout root in slot 0 and
 * seven id-mapped views in slots 1 to 7. It declares no variables or observed fields. After the
 * constructor invalidates it, executeBindings only clears the dirty flag, and the views stay as
 * inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InputFormBindingImpl extends InputFormBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide which view each constructor argument receives below.
    sViewsWithIds.put(2131363291, 1);
    sViewsWithIds.put(2131362095, 2);
    sViewsWithIds.put(2131362658, 3);
    sViewsWithIds.put(2131362659, 4);
    sViewsWithIds.put(2131362657, 5);
    sViewsWithIds.put(2131362119, 6);
    sViewsWithIds.put(2131362864, 7);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public InputFormBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private InputFormBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // For example, slot 2 becomes titleText, slot 6 the barrier and slot 1 counterView. Each cast
    // must match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (Barrier) bindings[6]
        , (TextInputEditText) bindings[5]
        , (TextView) bindings[3]
        , (TextInputLayout) bindings[4]
        , (Button) bindings[7]
        , (TextView) bindings[1]
        );
    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag, which was needed only while mapping views.
    rootLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings returns true until the first executeBindings.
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No field is observed (the local field count is 0), so changes never mark this binding dirty.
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
