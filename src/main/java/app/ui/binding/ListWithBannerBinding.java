/*
 * Abstract binding for a layout that holds an included banner binding and a RecyclerView, both set
 * once in the constructor and exposed as final fields; it declares no bound variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithBannerBinding extends ViewDataBinding {

    @NonNull
    public final BaseEntryBinding banner;
    @NonNull
    public final RecyclerView recyclerView;

    protected ListWithBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseEntryBinding banner
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.recyclerView = recyclerView;
    }
}
