/*
 * Declares the typed view fields of a list screen that holds an empty-state stub, a fragment
 * container and a RecyclerView, and inflates that layout through the data binding library. The
 * three-argument inflate calls the four-argument one with a null binding component. A subclass
 * supplies the actual views through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerListBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.databinding.ViewStubProxy emptyStub;
    public final FragmentContainerView fragmentContainer;
    public final RecyclerView progressList;

    protected ContainerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.databinding.ViewStubProxy emptyStub, FragmentContainerView fragmentContainer,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStub = emptyStub;
        this.fragmentContainer = fragmentContainer;
        // The list parameter is stored in progressList. Subclasses must pass the views in this
        // parameter order.
        this.progressList = list;
    }

    public static ContainerListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ContainerListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131558793, root, attachToRoot, _bindingComponent);
    }
}
