/*
 * Abstract binding over a scrollable panel with a title, a nested scroll view, a barrier, a
 * primary and a secondary button, an icon and body text. It has no bindable variables. Callers
 * attach it to an existing view with bind instead of inflating it, and the runtime returns the
 * subtype registered for the layout resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollActionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView bodyText;

    /**
     * Views are taken in parameter order and stored one-to-one in the fields of the same name.
     */
    protected ScrollActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.constraintlayout.widget.Barrier contentBarrier
        , com.google.android.material.button.MaterialButton primaryButton
        , android.widget.ImageView iconImage
        , android.widget.Button secondaryButton
        , android.widget.TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.contentBarrier = contentBarrier;
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
    }

    @NonNull
    public static ScrollActionBinding bind(@NonNull android.view.View view) {
        // Uses the default component, which is null unless one was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScrollActionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must already hold this layout's hierarchy, because the binding is created from
        // the layout resource named here and then cast.
        return (ScrollActionBinding)bind(component, view, 2131558802);
    }
}
