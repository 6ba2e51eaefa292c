/*
 * Typed reference to a single ComposeView in a layout that is already inflated. bind looks up the
 * binding for that view under this layout's resource id and casts it. The null-component overload
 * drops the default component lookup and forwards null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeHostBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ComposeView composeView;

    protected ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    @NonNull
    public static ComposeHostBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ComposeHostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // No inflation happens here; the view must already come from this layout.
        return (ComposeHostBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, 2131558782);
    }
}
