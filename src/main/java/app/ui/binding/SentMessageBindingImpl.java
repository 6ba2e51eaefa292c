/*
 * Shows one sent chat message by pushing its text and its sent time into two text views through
 * binding adapters. setMessage, or setVariable with id 24, stores the message and marks bit 0x1,
 * and invalidateAll marks bit 0x2. executeBindings reads the message once and applies it when
 * either bit is set. The row keeps no observers, so later changes to the message's fields are
 * shown only after setMessage or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageBindings;
import app.home2.ViewBindingsKt;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.SentMessage;

import java.time.Instant;

public class SentMessageBindingImpl extends SentMessageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Three ids fill slots 3 to 5. Slots 0 to 2 hold the container, the message text and the
        // timestamp, whose tags the constructor clears.
        viewIdMap.put(2131362791, 3);
        viewIdMap.put(2131362431, 4);
        viewIdMap.put(2131362452, 5);
    }
    // 0x1: message, 0x2: full invalidation
    private long dirtyFlags = -1L;

    public SentMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private SentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ReactionsView) bindings[4], (ImageView) bindings[5], (MaterialCardView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.messageText.setTag(null);
        this.container.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(SentMessage message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 24 is the same variable id that setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SentMessage message = this.message;
        Instant sent = null;
        String text;
        // Mask 3 covers a new message and a full invalidation. With a null message, both the text
        // and the time stay null.
        if ((dirtyFlags & 3) != 0 && message != null) {
            text = message.getText();
            sent = message.getDateSent();
        } else {
            text = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Null values still reach the adapters, so the adapters decide how an empty row looks.
            ViewBindingsKt.setTextOrHide(this.messageText, text);
            MessageBindings.bindTimestamp(this.timestamp, sent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false without touching the message.
        if (24 == variableId) {
            setMessage((SentMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
