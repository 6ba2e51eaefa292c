/*
 * Binds the search panel to a ChatViewModel and a query string, and drives the included
 * error-state binding. The constructor maps nine slots, registers the error-state binding as
 * contained and builds one click callback. executeBindings attaches that callback to the clear
 * button on a full rebind, and passes the query to the error state's message when the query
 * changed or a full rebind is pending. Clicks come back through onClick, which asks the view model
 * to show loading. Pending checks, invalidation and the lifecycle owner are all forwarded to the
 * nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ChatViewModel;
import callback.ClickHandler;

public class SearchScreenBinding extends SearchPanelBinding implements ClickHandler.Listener {

    /**
     * These fields are declared without initializers and are filled in the static block near the
     * end of the class. That block runs before any instance is built.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private final View.OnClickListener callback;
    // bit 0: errorState2, bit 1: viewModel, bit 2: query, bit 3: full rebind
    private long dirtyFlags = -1L;

    public SearchScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // The local field count is 1 because the nested error-state binding is watched as field 0,
        // as onFieldChange shows.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[1]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (ErrorStateBinding) bindings[2]
            , (AppCompatEditText) bindings[7]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatImageButton) bindings[8]
            );
        this.clearButton.setTag(null);
        this.toolbar2.setTag(null);
        setContainedBinding(this.errorState2);
        setRootTag(root);
        // ClickHandler routes clicks back to onClick here with id 1. It is assigned before
        // invalidateAll, so any rebind that call requests finds the callback set.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding can be pending even when this one is clean, so both are checked.
        if (this.errorState2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Invalidating the nested binding too makes its next pass rebind all of its own values.
        this.errorState2.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeErrorState2((ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorState2(ErrorStateBinding ErrorState2, int fieldId) {
        // Only field id 0 sets bit 0. Any other field change on the nested binding is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorState2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setQuery(String Query) {
        this.query = Query;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onClick(int ocFlag, View callbackArg_0) {
            // ocFlag and the view argument are not read. A null view model makes the click do
            // nothing.
            ChatViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showLoading();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String query = this.query;
        // 0x8 is the full-rebind bit alone, so the listener is attached once per invalidateAll
        // rather than on each query change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearButton.setOnClickListener(this.callback);
        }
        // 0xc is query (bit 2) or full rebind (bit 3). For example, setQuery alone gives 0x4 and
        // updates the message, while setViewModel alone gives 0x2 and does not.
        if ((dirtyFlags & 0xcL) != 0) {
            this.errorState2.setErrorMessage(query);
        }
        // The nested binding runs its own pending work after this pass has pushed the message into
        // it.
        ViewDataBinding.executeBindingsOn(this.errorState2);
    }

    static {
        // Slot 2 is filled with an included layout's binding rather than a plain view, which is
        // why the constructor casts it to ErrorStateBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {"fragment_error_state"},
            new int[] {2}, 
            new int[] {2131558786});
        viewIds = new SparseIntArray();
        viewIds.put(2131362794, 3);
        viewIds.put(2131362889, 4);
        viewIds.put(2131362890, 5);
        viewIds.put(2131362157, 6);
        viewIds.put(2131362792, 7);
        viewIds.put(2131363086, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 10 match the ids that setViewModel and setQuery pass to notifyPropertyChanged.
        if (3 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else if (10 == variableId) {
            setQuery((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
