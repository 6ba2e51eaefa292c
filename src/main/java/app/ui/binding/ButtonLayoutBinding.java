/*
 * Typed view references for a layout with a title, a message, an icon, an action button and a
 * constraint Barrier, plus a nullable EventViewModel variable. It does not inflate anything. bind
 * attaches to a view hierarchy that already exists, looking up the binding for that view under
 * this layout's resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import app.action.EventViewModel;

public abstract class ButtonLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    // variables
    @Nullable
    protected EventViewModel mViewModel;

    protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , Barrier barrier
        , Button actionButton
        , ImageView iconView
        , TextView messageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable EventViewModel ViewModel);

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component lookup's result is unused, and null is forwarded as the binding
        // component.
        return bind(view, null);
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already be inflated from this layout. The binding found for it is cast to
        // ButtonLayoutBinding.
        return (ButtonLayoutBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, 2131558808);
    }
}
