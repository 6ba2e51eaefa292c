/*
 * Binds a ReceivedMessage into a chat bubble by sending its text and send time to static binding
 * helpers. setMessage stores the message, sets bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2 for a full refresh. executeBindings takes a snapshot of the bits, clears them and
 * rebinds both views when either bit is set. The reactions view and bubble card are only held here
 * and receive no data.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvoza.lorlera.R;

public class ReceivedMessageBindingImpl extends ReceivedMessageBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bubble card (slot 3) and reactions view (slot 4) are found by id. Slots 1 and
        // 2, the body and timestamp text, are found through their layout tags.
        sViewsWithIds.put(R.id.bubbleCard, 3);
        sViewsWithIds.put(R.id.reactionsView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;

    public ReceivedMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and four views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReceivedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.zalvoza.lorlera.ui.chat.ReactionsView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once the body text, root and timestamp are stored, their tags are cleared, and
        // setRootTag then records this binding on the root.
        this.bodyText.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first pass binds the message even if setMessage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. It falls inside executeBindings' 0x3 mask, so
                // it forces the message views to update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMessage(@Nullable com.zalvoza.core.data.model.chat.messages.ReceivedMessage Message) {
        // The field is written before the dirty bit is set. The pass that the rebind request
        // triggers therefore reads the new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the variable id that setVariable also dispatches to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset in one locked step, so a setMessage call during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvoza.core.data.model.chat.messages.ReceivedMessage message = mMessage;
        java.lang.String messageText = null;
        java.time.Instant messageDateSent = null;

        // Mask 0x3 covers both the message bit and the full-refresh bit. For example, flags 0x1
        // give 0x1 & 0x3 = 1 and flags 0x2 give 0x2 & 0x3 = 2, and either one rebinds.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the text and date null, and both helpers are still called
                // with those nulls.
                if (message != null) {
                    // read message.text
                    messageText = message.getText();
                    // read message.dateSent
                    messageDateSent = message.getDateSent();
                }


            app.home2.ViewBindingsKt.setTextOrHide(this.bodyText, messageText);
            app.chat.ui.MessageBindings.bindTimestamp(this.timestampText, messageDateSent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is accepted, and it goes to setMessage. Any other id returns false, and a
        // value of the wrong type fails at the cast.
        if (24 == variableId) {
            setMessage((com.zalvoza.core.data.model.chat.messages.ReceivedMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
