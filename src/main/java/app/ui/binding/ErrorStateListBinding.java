/*
 * Typed references for a list screen: a SwipeRefreshLayout, a RecyclerView, and the binding of an
 * included error-state layout. It also holds a nullable error message variable. bind attaches to
 * an already inflated view under this layout's resource id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ErrorStateListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ErrorStateBinding errorStateLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView workoutLogsList;
    // variables
    @Nullable
    protected String mErrorMessage;

    /**
     * The recyclerView argument is stored in workoutLogsList. errorStateLayout is a nested
     * binding, not a plain view.
     */
    protected ErrorStateListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ErrorStateBinding errorStateLayout
        , SwipeRefreshLayout swipeRefreshLayout
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorStateLayout = errorStateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.workoutLogsList = recyclerView;
    }

    @NonNull
    public static ErrorStateListBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component result is unused, and null is forwarded.
        return bind(view, null);
    }

    @NonNull
    public static ErrorStateListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ErrorStateListBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, 2131558807);
    }
}
