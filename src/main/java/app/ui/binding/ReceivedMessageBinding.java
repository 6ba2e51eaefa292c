/*
 * Binds a ReceivedMessage into an incoming-message layout. setMessage stores the message and sets
 * dirty bit 0x1. executeBindings reads its text and send time, shows the text through
 * setTextOrHide and the time through MessageBindings.bindTimestamp. invalidateAll sets bit 0x2 to
 * mark a full rebind. The card and the reactions view in slots 3 and 4 are located by id and left
 * unbound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zalvoza.core.data.model.chat.messages.ReceivedMessage;

import java.time.Instant;

import app.home2.ViewBindingsKt;
import app.chat.ui.MessageBindings;

public class ReceivedMessageBinding extends ReceivedMessageItemBinding {

  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(2131362791, 3);
    viewIds.put(2131362431, 4);
  }
  private long dirtyFlags = -1;
  /**
   * Slot 0 is the layout root, held here because the parent takes no RelativeLayout.
   */
  private final RelativeLayout contentLayout;

  /**
   * Creates a new instance of {@link ReceivedMessageBinding}.
   *
   * @param component The binding component for data binding.
   * @param root The root view of the layout.
   */
  public ReceivedMessageBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 5, includes, viewIds));
  }
  private ReceivedMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.zalvoza.lorlera.ui.chat.ReactionsView) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.contentLayout = (RelativeLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.bodyText.setTag(null);
    this.timestampText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so bits set by a setter during this pass request another pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Instant strMessageDateSent = null;
    ReceivedMessage strMessage = mMessage;
    java.lang.String strMessageText = null;

    // Both bits pass the 0x3 mask; for example, the first pass has 0x2 & 0x3 = 2. A null message
    // leaves the text and date null, and they are still passed on.
    if ((dirtyFlags & 0x3L) != 0) {

      if (strMessage != null) {
        // read message.getDateSent()
        strMessageDateSent = strMessage.getDateSent();
        // read message.getText()
        strMessageText = strMessage.getText();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingsKt.setTextOrHide(this.bodyText, strMessageText);
      MessageBindings.bindTimestamp(this.timestampText, strMessageDateSent);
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
  public void setMessage(ReceivedMessage message) {
    this.mMessage = message;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Id 24 is also the id setVariable dispatches on.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setMessage((ReceivedMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
