/*
 * Declares the view fields and the String title variable of a list screen with a RecyclerView, an
 * empty-state stub and an included error-state header, and inflates that layout through the data
 * binding library. The short inflate overload passes a null binding component to the full one. A
 * subclass fills the fields and implements setTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends androidx.databinding.ViewDataBinding {

    public final RecyclerView exerciseList;
    public final androidx.databinding.ViewStubProxy emptyStub;
    public final ErrorStateBinding header;

    protected String title;

    protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.databinding.ViewStubProxy emptyStub, ErrorStateBinding header, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStub = emptyStub;
        this.header = header;
        // The list parameter is stored in exerciseList.
        this.exerciseList = list;
    }

    public abstract void setTitle(String title);

    public static ListScreenBinding2 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131558767, root, attachToRoot, _bindingComponent);
    }
}
