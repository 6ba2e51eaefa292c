/*
 * Abstract binding for a list panel with a title, an empty-state text, a barrier, a recycler view
 * and a button; it has no bindable variables. A subclass hands in the views, which are kept in
 * final public fields. inflate builds the panel from its layout resource and returns the binding
 * the runtime creates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier listBarrier;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView titleText;

    protected ListPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyText
        , androidx.constraintlayout.widget.Barrier listBarrier
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button retryButton
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.listBarrier = listBarrier;
        this.recyclerView = recyclerView;
        // The retryButton argument is kept in the field named nextButton, so callers reach that
        // button only under this name.
        this.nextButton = retryButton;
        this.titleText = titleText;
    }

    @NonNull
    public static ListPanelBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Default-component overload that forwards to the four-argument inflate.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListPanelBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // The cast requires this layout resource to bind to a ListPanelBaseBinding subtype such as
        // ListPanelBinding.
        return (ListPanelBaseBinding) ViewDataBinding.inflateInternal(inflater, 2131558827, container, attachToRoot, component);
    }
}
