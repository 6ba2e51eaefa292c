/*
 * Abstract holder for an action row: a title, a subtitle, an icon, a button and a constraint
 * Barrier, plus an EventViewModel variable. Subclasses implement setAction. bind returns the
 * binding of an already inflated view, looked up under a fixed layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.action.EventViewModel;

public abstract class ItemActionBinding extends ViewDataBinding {


    public final Barrier barrier;
    public final Button button;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Subclasses store the action here; ClickableActionBinding reads it in onClick.
     */
    protected EventViewModel action;
    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , Barrier barrier
        , ImageView iconView
        , Button button
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.barrier = barrier;
        this.iconView = iconView;
        this.button = button;
        this.subtitleView = subtitleView;
    }
    public abstract void setAction(EventViewModel action);

    public static ItemActionBinding bind(View view) {
        // The return value of getDefaultComponent is unused, and a null component is passed on.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static ItemActionBinding bind(View view, Object component) {
        return ((ItemActionBinding) ViewDataBinding.bind(component, view, 2131558771));
    }
}
