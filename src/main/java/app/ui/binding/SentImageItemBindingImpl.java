/*
 * Shows a SentImageMessage's media URL in the row's image view. setMessage or setVariable stores
 * the message and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. If either bit is set, it reads the URL and passes it with the
 * image view to MessageBindings.bindImage. Only the image view is driven by data; the other views
 * stay as inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.SentImageMessage;

import app.chat.ui.MessageBindings;

public class SentImageItemBindingImpl extends SentImageItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 2 to 5. Slot 1, the image, has no id entry and is found by its layout
    // tag instead.
    sViewsWithIds.put(2131362791, 2);
    sViewsWithIds.put(2131362431, 3);
    sViewsWithIds.put(2131363274, 4);
    sViewsWithIds.put(2131362452, 5);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public SentImageItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Six slots: the root, the tagged image and four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SentImageItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0
        , (ReactionsView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (MaterialCardView) bindings[2]
        , (TextView) bindings[4]
        );
    // Clears the image's layout tag now that it is mapped.
    image.setTag(null);
    rootLayout = (RelativeLayout) bindings[0];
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void setMessage(@Nullable final SentImageMessage Message) {
    this.message = Message;
    synchronized(this) {
      // Sets the bit under the lock, so it is not lost if executeBindings reads and zeroes the
      // flags at the same time.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of variable id 24, the same id that setVariable routes here.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing in one locked step means a setMessage that arrives during this pass
      // sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SentImageMessage message = this.message;
    String messageMediaUrl = null;
    // Mask 0x3 covers a message change and a full invalidation. Right after construction, for
    // example, the flags are 0x2 and 0x2 & 0x3 is nonzero, so bindImage runs even when the message
    // and URL are null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (message != null) {
        messageMediaUrl = message.getMediaUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        MessageBindings.bindImage(this.image, messageMediaUrl);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 24 is accepted. The cast throws ClassCastException if the value is not
        // a SentImageMessage.
        if (24 == variableId) {
            setMessage((SentImageMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
