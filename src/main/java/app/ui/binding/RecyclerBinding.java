/*
 * Abstract holder for a layout whose only bound view is a RecyclerView. bind attaches to an
 * already inflated view under a fixed layout id and casts the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public static RecyclerBinding bind(View view) {
        // The default component is fetched and ignored, and null is passed as the component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static RecyclerBinding bind(View view, Object component) {
        return ((RecyclerBinding) ViewDataBinding.bind(component, view, 2131558797));
    }
}
