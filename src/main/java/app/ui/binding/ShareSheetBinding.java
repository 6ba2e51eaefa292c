/*
 * Base binding for a sharing sheet. It exposes the sheet's two buttons, header text and image, a
 * user list and an included error-state binding. It also holds the title and
 * SharedWorkoutsViewModel that subclasses bind. The static helpers inflate the sheet layout and
 * return the concrete binding as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sharing.workouts.SharedWorkoutsViewModel;

public abstract class ShareSheetBinding extends ViewDataBinding {

    protected SharedWorkoutsViewModel viewModel;
    protected String title;
    public final Button cancelButton;
    /**
     * Receives the parameter named confirmButton. Because the field and parameter names differ,
     * match slots by constructor order.
     */
    public final Button dismissButton;
    /**
     * This is a nested binding rather than a view. ShareSheetContentBinding registers it as
     * contained so that rebinds, pending checks and the lifecycle owner reach it.
     */
    public final ErrorStateBinding errorState;
    public final ConstraintLayout layout;
    public final TextView textview;
    /**
     * Filled from the list2 parameter.
     */
    public final RecyclerView usersList;
    public final CardView cardview;
    public final ImageView imageview;

    protected ShareSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button confirmButton
        , ErrorStateBinding errorState2
        , ConstraintLayout layout
        , TextView textview
        , RecyclerView list2
        , CardView cardview
        , ImageView imageview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.dismissButton = confirmButton;
        this.errorState = errorState2;
        this.layout = layout;
        this.textview = textview;
        this.usersList = list2;
        this.cardview = cardview;
        this.imageview = imageview;
    }

    public static ShareSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result of getDefaultComponent is not kept, and this overload passes null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ShareSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that inflateInternal returns a subclass of this type for the sheet
        // layout.
        return (ShareSheetBinding) ViewDataBinding.inflateInternal(inflater, 2131558829, root, attachToRoot, component);
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(SharedWorkoutsViewModel viewModel);
}
