/*
 * Concrete video-message binding that writes a message's send time into the date text and its
 * thumbnail URL into the playIcon image through MessageBindings. setMessage stores the message,
 * sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings consumes
 * the flags and rebinds both views when either bit is set.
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
import com.zalvoza.core.data.model.chat.messages.ReceivedVideoMessage;

import java.time.Instant;

import app.chat.ui.MessageBindings;

public class VideoMessageBindingImpl extends VideoMessageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The card, thumbnail and reactions view are found by id in slots 3 to 5; slots 0 to 2 are the
    // root, play icon and date text.
    sViewsWithIds.put(2131362791, 3);
    sViewsWithIds.put(2131363342, 4);
    sViewsWithIds.put(2131362431, 5);
  }

  public VideoMessageBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }

  private VideoMessageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slots go to the superclass in parameter order: 5 reactions, 3 card, 2 date, 4 thumbnail, 1
    // play icon.
    super(component, root, 0, (ReactionsView) bindings[5], (MaterialCardView) bindings[3],
        (TextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateText.setTag(null);
    this.playIcon.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setMessage(@Nullable ReceivedVideoMessage message) {
    this.message = message;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }

    // 24 is the id setVariable routes to setMessage.
    this.notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ReceivedVideoMessage message = this.message;
    // Mask 3 covers the message bit and the invalidate-all bit. With a null message, both values
    // stay null and the binders are still called with null.
    long messageDirty = dirtyFlags & 3L;
    Instant dateSent = null;
    String thumbnailUrl = null;
    if (messageDirty != 0L && message != null) {
      thumbnailUrl = message.getThumbnailUrl();
      dateSent = message.getDateSent();
    }

    if (messageDirty != 0L) {
      MessageBindings.bindTimestamp(this.dateText, dateSent);
      MessageBindings.bindImage(this.playIcon, thumbnailUrl);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L ? true : false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 forces a full pass, because mask 3 in executeBindings includes it.
      this.dirtyFlags = 2;
    }

    this.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setMessage((ReceivedVideoMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
