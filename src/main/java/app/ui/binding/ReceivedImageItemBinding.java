/*
 * Binds a ReceivedImageMessage into a RelativeLayout row. setMessage stores it in the inherited
 * mMessage, sets flag 0x1 and requests a rebind. executeBindings then reads the message's media
 * URL and send date and hands them to MessageBindings for the image and timestamp views. Five
 * slots are mapped: the root, plus the image and timestamp that the constructor clears tags on,
 * plus the image card and reactions view listed by id. The reactions view and image card are
 * exposed but not bound here.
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
import com.zalvoza.core.data.model.chat.messages.ReceivedImageMessage;

import app.chat.ui.MessageBindings;

public class ReceivedImageItemBinding extends ReceivedImageMessageBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.image_card, 3);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.reactions, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    // Of the total dirty flags, one test is done to see if any are relevant to this binding
    private long dirtyFlags = -1L;

    public ReceivedImageItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 timestamp, 3 image card, 4 reactions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private ReceivedImageItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ReactionsView) bindings[4]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[2]
                );
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass binds even with no message, passing nulls to both
        // adapters.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(@Nullable ReceivedImageMessage message) {
        this.mMessage = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // message
        ReceivedImageMessage message = this.mMessage;
        // Both stay null when message is null, and the adapters are still called with those nulls.
        java.time.Instant messageDateSent = null;
        java.lang.String messageMediaUrl = null;

        // Mask 0x3 covers the message flag and the invalidate-all flag. Example: setMessage(m) on
        // a clean binding gives 0x1 & 0x3 = 0x1, so the URL and date are read again and rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            if (message != null) {
                // read message.dateSent
                messageDateSent = message.getDateSent();
                // read message.mediaUrl
                messageMediaUrl = message.getMediaUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            MessageBindings.bindImage(this.image, messageMediaUrl);
            MessageBindings.bindTimestamp(this.timestamp, messageDateSent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24, the one setMessage reports, is accepted; a value of another type fails the
        // cast.
        if (24 == variableId) {
            setMessage((ReceivedImageMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
