/*
 * Declares the view fields and the SentMessage variable of a sent chat message row: text,
 * timestamp, avatar, reactions view and card bubble inside a RelativeLayout. It also inflates that
 * layout through the data binding library. A subclass fills the fields through the protected
 * constructor and implements setMessage. The three-argument inflate passes a null binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.SentMessage;

public abstract class SentMessageBinding extends androidx.databinding.ViewDataBinding {

    public final TextView messageText;
    public final TextView timestamp;
    public final ImageView avatar;
    public final RelativeLayout container;
    public final ReactionsView reactions;
    public final MaterialCardView bubble;

    /**
     * Holds the last value given to setMessage, which the subclass reads when binding.
     */
    protected SentMessage message;

    protected SentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView messageText, ReactionsView reactions, ImageView avatar, MaterialCardView bubble,
        RelativeLayout container, TextView timestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored in constructor-parameter order, so a subclass must pass them in that
        // order.
        this.messageText = messageText;
        this.reactions = reactions;
        this.avatar = avatar;
        this.bubble = bubble;
        this.container = container;
        this.timestamp = timestamp;
    }

    public abstract void setMessage(SentMessage message);

    public static SentMessageBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SentMessageBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131559177, root, attachToRoot, _bindingComponent);
    }
}
