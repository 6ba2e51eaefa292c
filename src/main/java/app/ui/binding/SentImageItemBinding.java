/*
 * Abstract binding for a sent-image chat row. It exposes the reactions, status icon, image, card
 * and timestamp views, and holds the SentImageMessage the row displays. Subclasses implement
 * setMessage to store the message and schedule a rebind. inflate() creates the concrete binding
 * for the row layout.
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
import com.zalvoza.core.data.model.chat.messages.SentImageMessage;

public abstract class SentImageItemBinding extends ViewDataBinding {
  public final ReactionsView reactions;

  public final ImageView statusIcon;

  public final ImageView image;

  public final MaterialCardView card;

  public final TextView timestamp;

  /**
   * Set through setMessage and read during executeBindings; it may be null.
   */
  protected SentImageMessage message;

  /**
   * Stores the five row views in the order passed. Subclasses must match this parameter order when
   * taking views from their mapped array.
   */
  protected SentImageItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ReactionsView reactions, final ImageView statusIcon,
      final ImageView image, final MaterialCardView card, final TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactions = reactions;
    this.statusIcon = statusIcon;
    this.image = image;
    this.card = card;
    this.timestamp = timestamp;
  }

  public static SentImageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Forwards with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SentImageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // Inflates the row layout and casts the result to this type.
    return (SentImageItemBinding) ViewDataBinding.inflateInternal(inflater, 2131559178, root, attachToRoot, bindingComponent);
  }

  /**
   * Declared nullable. In SentImageItemBindingImpl, a null message leads to a null media URL being
   * bound.
   */
  public abstract void setMessage(@Nullable SentImageMessage message);
}
