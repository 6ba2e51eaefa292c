/*
 * Wraps a layout whose only named view is a RecyclerView and which has no bindable variables.
 * Callers inflate it through the static methods, which have the data binding library create and
 * attach the concrete subclass for the fixed layout id. The list field is then used directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTileBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    protected RecyclerTileBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

    @NonNull
    public static RecyclerTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand for the four-argument inflate; it always passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RecyclerTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131558825, root, attachToRoot, component);
    }
}
