/*
 * Binds a WebView screen that includes an ErrorStateBinding named header. setUrl stores the url
 * and sets dirty bit 0x2, invalidateAll sets 0x4 and invalidates header too, and a change reported
 * by header sets 0x1. When 0x2 or 0x4 is set, executeBindings passes url to
 * header.setErrorMessage, then always runs header's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebContentBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes the fragment_error_state layout, whose binding fills slot 1.
        includedLayouts.setIncludes(0, new String[] { "fragment_error_state"}, new int[] { 1}, new int[] { 2131558786});
    }
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The view carrying this id is placed in slot 2, which the constructor casts to WebView.
        viewsWithIds.put(2131363357, 2);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public WebContentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Field count 1 covers the single observed field, local id 0, through which header changes
        // arrive.
        super(bindingComponent, root, 1
            , (app.ui.binding.ErrorStateBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Makes header a contained binding, so its rebinds run through this binding.
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Pending work in header counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // header is invalidated together with this binding, so both rebuild on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorStateChanged((ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorStateChanged(ErrorStateBinding errorState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of header sets bit 0x1; other ids report no change.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.url = Url;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = this.url;
        // Mask 0x6 takes setUrl (0x2) or invalidateAll (0x4); bit 0x1 alone skips this step. For
        // example, after construction the flags are 4, and 4 & 0x6 is nonzero, so header receives
        // the current url.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setErrorMessage(url);
        }
        // Runs header's pending bindings on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
