/*
 * Binds a layout whose only view is a text view and which has no variables. mapBindings fills one
 * slot, the root itself, and executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SingleTextItemBinding extends SingleTextBinding2 {

  private static final IncludedLayouts includes = null;
  /**
   * Null because no view is looked up by id; the only slot is the root.
   */
  private static final SparseIntArray viewIds = null;
  private long dirtyFlags = -1;

  public SingleTextItemBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 1, includes, viewIds));
  }
  private SingleTextItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.titleView.setTag(null);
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
        // There are no variables, so every id is reported as not handled.
        return false;
    }
}
