/*
 * Abstract binding for a pull-to-refresh list screen. It holds an included error-state binding, an
 * action button, a content layout, a swipe refresh container and a recycler view, plus a bindable
 * title. bind attaches it to an already inflated view of the matching layout. No setter for the
 * title is declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeListBinding2 extends ViewDataBinding {

    @NonNull
    public final ErrorStateBinding header;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    /**
     * Protected and without a setter in this class, so only subclasses or same-package code assign
     * it.
     */
    @Bindable
    protected String title;

    protected SwipeListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.ui.binding.ErrorStateBinding header
        , android.widget.Button actionButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // header holds a nested binding object for an included layout, not a view.
        this.header = header;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.swipeRefresh = swipeRefresh;
        this.itemList = itemList;
    }

    @NonNull
    public static SwipeListBinding2 bind(@NonNull android.view.View view) {
        // Uses the default component, which is null unless one was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SwipeListBinding2 bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds the binding from this layout resource for a view that already holds it, then
        // casts the result to this type.
        return (SwipeListBinding2)bind(component, view, 2131558828);
    }
}
