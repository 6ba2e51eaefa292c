/*
 * Binds an error message string into the title text of an error-state layout. setErrorMessage
 * stores the text, sets dirty bit 0x1 and reports property id 10. executeBindings then hands the
 * text to TextBindingAdapters.setText. invalidateAll sets bit 0x2 to mark a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;

public class GuidedTextBinding extends ErrorStateBinding {

  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slots 2 to 5 are an image, a second text view and two guidelines, all located by id. Slots 0
    // and 1 are the container and the title text.
    viewIds.put(2131362143, 2);
    viewIds.put(2131362457, 3);
    viewIds.put(2131362721, 4);
    viewIds.put(2131363015, 5);
  }
  private long dirtyFlags = -1;

  public GuidedTextBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 6, includes, viewIds));
  }
  private GuidedTextBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
    this.container.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read after the flags are cleared, so a message set during this pass is shown either now or
    // on the pass its own bit requests.
    String text = mErrorMessage;

    // Either bit updates the title, because 0x1 & 0x3 and 0x2 & 0x3 are both nonzero. A null
    // message is passed through as null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapters.setText(this.titleText, text);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setErrorMessage(String errorMessage) {
    this.mErrorMessage = errorMessage;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setErrorMessage((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
