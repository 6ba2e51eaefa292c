/*
 * Binds a MomentMessage to a card. setMessage stores it and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings reads the message's text and title and hands them to
 * ViewBindingsKt.setTextOrHide for dateText and secondText. Five views are mapped from the root:
 * four go to MomentMessageBinding, and the MaterialCardView root stays here. Variable id 24 is the
 * only one setVariable accepts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.chat.messages.MomentMessage;

import app.home2.ViewBindingsKt;

public class MomentMessageBinding2 extends MomentMessageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives mapBindings bindings slots 3 and 4 for the views carrying these two ids.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131362629, 3);
        viewsWithIds.put(2131362630, 4);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final MaterialCardView cardView;

    public MomentMessageBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the card root at 0, text views at 1 and 2, and the two id-mapped views at 3
        // and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private MomentMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and the two views this binding writes to get their tags cleared.
        this.dateText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.secondText.setTag(null);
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
    public void setMessage(@Nullable MomentMessage Message) {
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
        // Copies and clears the flags under the lock, so a later setMessage marks a new pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MomentMessage message = this.message;
        String javaLangStringMessageText = null;
        String javaLangStringMessageTitle = null;

        // Either bit in mask 0x3 triggers the read. With message null, both strings stay null and
        // are still passed on below, so the views are updated for the empty case too.
        if ((dirtyFlags & 0x3L) != 0) {

                if (message != null) {
                    // read message.text
                    javaLangStringMessageText = message.getText();
                    // read message.title
                    javaLangStringMessageTitle = message.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setTextOrHide(this.dateText, javaLangStringMessageText);
            ViewBindingsKt.setTextOrHide(this.secondText, javaLangStringMessageTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setMessage((MomentMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
