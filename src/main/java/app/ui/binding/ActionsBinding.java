/*
 * Holds typed references to the eight views of one layout: four buttons, a text view, a vertical
 * label, a fragment container and a button toggle group. Callers get an instance through the
 * static inflate methods. These pass this layout's resource id to ViewDataBinding.inflateInternal
 * and cast the result. The concrete subclass created there supplies the views to the protected
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalvoza.lorlera.ui.common.VerticalTextView;

public abstract class ActionsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final Button firstButton;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final VerticalTextView verticalLabel;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final Button fourthButton;

    /**
     * Each view argument is stored straight into the field of the same name, so subclasses must
     * pass the views in this order. The first three arguments go to ViewDataBinding, where
     * _localFieldCount sizes the table of observed fields.
     */
    protected ActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , TextView summaryView
        , VerticalTextView verticalLabel
        , Button secondButton
        , Button thirdButton
        , FragmentContainerView fragmentContainer
        , MaterialButtonToggleGroup toggleGroup
        , Button fourthButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.summaryView = summaryView;
        this.verticalLabel = verticalLabel;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fragmentContainer = fragmentContainer;
        this.toggleGroup = toggleGroup;
        this.fourthButton = fourthButton;
    }

    @NonNull
    public static ActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component's return value is dropped, so this overload always passes a null
        // binding component to the four-argument form.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if inflating this layout yields an ActionsBinding. attachToRoot is
        // passed through, so with true the inflated views are added to root.
        return (ActionsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558835, root, attachToRoot, bindingComponent);
    }
}
