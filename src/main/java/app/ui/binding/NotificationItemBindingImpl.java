/*
 * Concrete notification card binding built on a two-slot array: the MaterialCardView root at 0 and
 * the text view at 1. setMessage keeps the message and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. Whenever either bit is set, executeBindings passes the message's text to
 * ViewBindingsKt.setTextOrHide. setVariable accepts only id 24, routing it to setMessage.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.chat.messages.NotificationMessage;

import app.home2.ViewBindingsKt;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;


    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2, which
     * still counts as pending.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final MaterialCardView cardView;

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the bound text view and the root before setRootTag attaches the
        // binding to the root.
        this.textView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setMessage(@Nullable NotificationMessage Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the id that setVariable checks, then requests a rebind that will see bit 0x1.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step, so a setMessage during the pass sets
        // a new bit instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationMessage message = this.message;
        String javaLangStringMessageText = null;

        // With message null, null text is still handed to setTextOrHide. For example,
        // setMessage(null) leaves flags 0x1; 0x1 & 0x3 is 1, so the view is updated with null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (message != null) {
                    // read message.text
                    javaLangStringMessageText = message.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setTextOrHide(this.textView, javaLangStringMessageText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setMessage((NotificationMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
