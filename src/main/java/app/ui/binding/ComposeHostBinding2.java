/*
 * Binding base that exposes a single ComposeView and ties an already-inflated view to it through
 * ViewDataBinding.bind with a fixed layout id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding2 extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    protected ComposeHostBinding2(Object _bindingComponent, View _root,
            int _localFieldCount
            , ComposeView composeView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    @NonNull
    public static ComposeHostBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The one-argument form looks up the default component, does not use it, and binds with a
        // null component.
        return bind(view, null);
    }

    @NonNull
    public static ComposeHostBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (ComposeHostBinding2)ViewDataBinding.bind(component, view, 2131558791);
    }
}
