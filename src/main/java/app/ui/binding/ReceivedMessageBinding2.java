/*
 * Abstract binding for a received chat message item that exposes the body text, a ReactionsView,
 * the bubble card and the timestamp text. It holds one bindable ReceivedMessage variable, which a
 * subclass stores through setMessage and writes into the views. The inflate overloads hand
 * item_view_message_received to the data-binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalvoza.core.data.model.chat.messages.ReceivedMessage;

public abstract class ReceivedMessageBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * The four view fields are final and are set only in the constructor, in the order body,
     * reactions, bubble card, timestamp.
     */
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final com.zalvoza.lorlera.ui.chat.ReactionsView reactionsView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView bubbleCard;
    @NonNull
    public final android.widget.TextView timestampText;
  // variables
    @Bindable
    protected ReceivedMessage mMessage;
  // Static Methods
    @NonNull
    public static ReceivedMessageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Uses the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ReceivedMessageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the message layout and returns its binding, and the cast narrows
        // that binding to this type.
        return (ReceivedMessageBinding2)androidx.databinding.ViewDataBinding.<ReceivedMessageBinding2>inflateInternal(inflater, com.zalvoza.lorlera.R.layout.item_view_message_received, root, attachToRoot, component);
    }
    /**
     * A subclass must pass the views in this exact order, because each one is stored by position.
     */
    protected ReceivedMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView BodyText
        , com.zalvoza.lorlera.ui.chat.ReactionsView ReactionsView
        , com.google.android.material.card.MaterialCardView BubbleCard
        , android.widget.TextView TimestampText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = BodyText;
        this.reactionsView = ReactionsView;
        this.bubbleCard = BubbleCard;
        this.timestampText = TimestampText;
    }
  // variable setters
  public abstract void setMessage(@Nullable com.zalvoza.core.data.model.chat.messages.ReceivedMessage message);
}
