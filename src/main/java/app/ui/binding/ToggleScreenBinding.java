/*
 * Abstract base for a screen with a MaterialButtonToggleGroup, four Buttons, a divider, a
 * FragmentContainerView and a RecyclerView, all held as public final fields set once from the
 * subclass constructor. It declares no variables. The inflate pair builds it from a fixed layout
 * id; the short form looks up the default component and then passes null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final View divider;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final Button fourthButton;

    /**
     * This parameter order fixes the order of the casts in the subclass constructor. Swapping two
     * of them would put a view in the wrong field or fail a cast.
     */
    protected ToggleScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , Button firstButton
            , View divider
            , FragmentContainerView fragmentContainer
            , RecyclerView recyclerView
            , Button secondButton
            , Button thirdButton
            , MaterialButtonToggleGroup toggleGroup
            , Button fourthButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toggleGroup = toggleGroup;
        this.fourthButton = fourthButton;
    }

    @NonNull
    public static ToggleScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ToggleScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558816, root, attachToRoot, component);
    }
}
