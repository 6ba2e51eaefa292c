/*
 * Abstract binding for a received chat message row. It holds body and timestamp text, a bubble
 * card and a reactions view, plus one message variable kept in mMessage for subclasses to set. The
 * static inflate overloads create it from one fixed layout id through
 * ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.ReceivedMessage;

public abstract class ReceivedMessageItemBinding extends ViewDataBinding  {

    @NonNull
    public final TextView bodyText;
    @NonNull
    public final MaterialCardView bubbleCard;
    @NonNull
    public final TextView timestampText;
    @NonNull
    public final ReactionsView reactionsView;
    protected com.zalvoza.core.data.model.chat.messages.ReceivedMessage mMessage;

    /**
     * Sets the variable <code>message</code>.
     * 
     * @param message  the variable value
     */
    public abstract void setMessage(@Nullable com.zalvoza.core.data.model.chat.messages.ReceivedMessage message);

    // bind to fields
    protected ReceivedMessageItemBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView bodyText,
        ReactionsView reactionsView,
        MaterialCardView bubbleCard,
        TextView timestampText
    ) {
        // The parameter order (bodyText, reactionsView, bubbleCard, timestampText) differs from
        // the order in which the fields are declared and assigned. Subclasses must follow the
        // parameters.
        super(bindingComponent, root, localFieldCount);
        this.bodyText = bodyText;
        this.timestampText = timestampText;
        this.reactionsView = reactionsView;
        this.bubbleCard = bubbleCard;
    }
    @NonNull
    public static ReceivedMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used; inflation continues with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ReceivedMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast fails at run time if the binding created for this layout id is not a
        // ReceivedMessageItemBinding subclass.
        return (ReceivedMessageItemBinding)ViewDataBinding.inflateInternal(inflater, 2131559171, root, attachToRoot, bindingComponent);
    }
}
