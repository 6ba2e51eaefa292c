/*
 * Abstract base for the received-image message layout. It holds the reactions view, image, image
 * card and timestamp, plus the nullable mMessage that a subclass's setMessage fills. The inflate
 * pair builds it from a fixed layout id, and the short form uses a null component.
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
import com.zalvoza.core.data.model.chat.messages.ReceivedImageMessage;

public abstract class ReceivedImageMessageBinding extends ViewDataBinding {

    @NonNull
    public final ReactionsView reactions;
    /**
     * Written by the subclass's setMessage and read when its bindings run; null until then.
     */
    @Nullable
    protected ReceivedImageMessage mMessage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialCardView imageCard;
    @NonNull
    public final TextView timestamp;

    protected ReceivedImageMessageBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , ReactionsView reactions
            , ImageView image
            , MaterialCardView imageCard
            , TextView timestamp
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reactions = reactions;
        this.image = image;
        this.imageCard = imageCard;
        this.timestamp = timestamp;
    }

    public abstract void setMessage(@Nullable ReceivedImageMessage message);

    @NonNull
    public static ReceivedImageMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The default component is looked up but not used, and inflation goes ahead with a null
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ReceivedImageMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131559175, root, attachToRoot, component);
    }
}
