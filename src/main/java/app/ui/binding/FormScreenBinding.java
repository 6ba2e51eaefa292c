/*
 * Connects a form layout's thirteen views to the FragmentFormBinding fields without binding any
 * variable. invalidateAll sets bit 0x1, so hasPendingBindings reports true until the next
 * executeBindings, which only resets the flags. setVariable rejects every id. Slot 0, the scroll
 * view, is the layout root, and slot 1 is an inner ConstraintLayout kept in a private field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a scrollable form layout. It binds no variables, so executing the bindings only
 * clears the dirty flags.
 */
public class FormScreenBinding extends FragmentFormBinding {

  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // View ids for slots 2 to 12. Slots 0 and 1, the scroll view and the inner layout, are filled
    // without this table.
    viewIds.put(2131362364, 2);
    viewIds.put(2131362366, 3);
    viewIds.put(2131362048, 4);
    viewIds.put(2131362872, 5);
    viewIds.put(2131362875, 6);
    viewIds.put(2131363063, 7);
    viewIds.put(2131362556, 8);
    viewIds.put(2131362551, 9);
    viewIds.put(2131363065, 10);
    viewIds.put(2131362065, 11);
    viewIds.put(2131363186, 12);
  }
  private long dirtyFlags = -1;
  /**
   * Held here because the parent constructor takes no ConstraintLayout.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Creates a new instance of {@link FormScreenBinding}.
   *
   * @param component Binding component supplying binding utilities.
   * @param root The root view containing the form stack.
   */
  public FormScreenBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 13, includes, viewIds));
  }
  private FormScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[11]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.Button) bindings[12]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Only the two views not found by id, the root scroll view and the inner layout, have their
    // tags cleared.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view depends on the flags, so resetting them is the whole binding pass.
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
        // Returns false for every id, so any variable set on this layout is reported as not
        // handled.
        return false;
    }
}
