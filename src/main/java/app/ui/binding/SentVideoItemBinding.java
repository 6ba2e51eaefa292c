/*
 * Abstract binding for a sent-video chat row. It exposes the reactions, status icon, card,
 * timestamp, a preview image and a play icon, and holds in mVideo the SentVideoMessage it shows. A
 * concrete subclass implements setVideo, and inflate() creates that subclass for the row layout
 * through the data binding library.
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
import com.zalvoza.core.data.model.chat.messages.SentVideoMessage;

public abstract class SentVideoItemBinding extends ViewDataBinding {
  public final ReactionsView reactions;

  public final ImageView statusIcon;

  public final MaterialCardView card;

  public final TextView timestamp;

  public final ImageView image;

  public final ImageView playIcon;

  /**
   * Holds the value passed to setVideo implementations; it may be null.
   */
  protected SentVideoMessage mVideo;

  /**
   * Argument order differs from SentImageItemBinding: the card comes before the timestamp, and the
   * image after it.
   */
  protected SentVideoItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ReactionsView reactions, final ImageView statusIcon,
      final MaterialCardView card, final TextView timestamp, final ImageView image,
      final ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactions = reactions;
    this.statusIcon = statusIcon;
    this.card = card;
    this.timestamp = timestamp;
    this.image = image;
    this.playIcon = playIcon;
  }

  public static SentVideoItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes a null binding component to the overload below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SentVideoItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // Inflates the video row layout and casts the result to this type.
    return (SentVideoItemBinding) ViewDataBinding.inflateInternal(inflater, 2131559179, root, attachToRoot, bindingComponent);
  }

  /**
   * Declared nullable, so a row can be bound with no video.
   */
  public abstract void setVideo(@Nullable SentVideoMessage video);
}
