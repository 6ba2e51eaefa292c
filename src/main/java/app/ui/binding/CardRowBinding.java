package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a card row layout. It binds no variables, so executing the bindings only clears
 * the dirty flags.
 */
public class CardRowBinding extends BaseEntryBinding {

  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Each entry maps a layout view id to its slot in the bindings array; slot 0 is the root, so
    // slots run from 1 to 4.
    viewIds.put(2131362764, 1);
    viewIds.put(2131362280, 2);
    viewIds.put(2131363291, 3);
    viewIds.put(2131362095, 4);
  }
  private long dirtyFlags = -1;

  /**
   * Creates a new instance of {@link CardRowBinding}.
   *
   * @param component Binding component used for data binding.
   * @param root The root view of the layout.
   */
  public CardRowBinding(DataBindingComponent component, View root) {
    // The count of 5 must cover the root plus the four mapped views, or the array indexed in the
    // private constructor is too short.
    this(component, root, mapBindings(component, root, 5, includes, viewIds));
  }
  private CardRowBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The array slots must match the order of the superclass constructor parameters, not the order
    // of the id table.
    super(component, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clearing the tag drops the layout marker tag that the binding lookup used to find this view.
    this.bannerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag only marks the binding as pending, because executeBindings sets nothing.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
