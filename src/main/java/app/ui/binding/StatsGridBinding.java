/*
 * Base binding for a grid of six stat values separated by two divider views. It holds only view
 * references and has no bound variables. The static helpers inflate the grid layout and cast the
 * result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StatsGridBinding extends ViewDataBinding {

    public final View divider;
    public final View divider2;
    public final TextView statValue1;
    public final TextView statValue2;
    public final TextView statValue3;
    public final TextView statValue4;
    public final TextView statValue5;
    public final TextView statValue6;

    protected StatsGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , View divider2
        , TextView textview
        , TextView textview2
        , TextView textview3
        , TextView textview4
        , TextView textview5
        , TextView textview6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.divider2 = divider2;
        // Parameters textview through textview6 map in order onto statValue1 through statValue6,
        // so subclasses must pass their slots in that order.
        this.statValue1 = textview;
        this.statValue2 = textview2;
        this.statValue3 = textview3;
        this.statValue4 = textview4;
        this.statValue5 = textview5;
        this.statValue6 = textview6;
    }
    public static StatsGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload. The default component fetched
        // above is not used.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static StatsGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that inflateInternal returns a subclass of this type for the grid
        // layout.
        return (StatsGridBinding) ViewDataBinding.inflateInternal(inflater, 2131558804, root, attachToRoot, component);
    }
}
