/*
 * Abstract binding for a received video message row. It exposes the reactions view, message card,
 * date text, thumbnail and play icon, and holds the ReceivedVideoMessage that subclasses bind
 * through setMessage. The inflate overloads create it from a layout inflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.ReceivedVideoMessage;

public abstract class VideoMessageBinding extends ViewDataBinding {

  public final ReactionsView reactionsView;

  public final MaterialCardView messageCard;

  public final TextView dateText;

  public final ImageView thumbnailImage;

  public final ImageView playIcon;

  /**
   * Written by a subclass's setMessage and read during its rebind; null is allowed.
   */
  protected ReceivedVideoMessage message;

  protected VideoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReactionsView reactionsView, MaterialCardView messageCard, TextView dateText,
      ImageView thumbnailImage, ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactionsView = reactionsView;
    this.messageCard = messageCard;
    this.dateText = dateText;
    this.thumbnailImage = thumbnailImage;
    this.playIcon = playIcon;
  }

  public abstract void setMessage(@Nullable ReceivedVideoMessage message);

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The short overload always forwards a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout through inflateInternal and casts the result to this type.
    return (VideoMessageBinding) ViewDataBinding.inflateInternal(inflater, 2131559176, root,
        attachToRoot, component);
  }
}
