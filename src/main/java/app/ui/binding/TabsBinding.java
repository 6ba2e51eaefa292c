/*
 * Exposes a TabLayout and a ViewPager of an already inflated tabs layout, with no bindable
 * variables. Callers get it through bind, which asks the data binding library for the binding of
 * that view tree and casts it to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout workoutTabs;
    @NonNull
    public final ViewPager workoutsTabViewPager;

    protected TabsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabs,
            ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.workoutTabs = tabs;
        this.workoutsTabViewPager = pager;
    }

    @NonNull
    public static TabsBinding bind(@NonNull View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    /**
     * root must be the top of a tree inflated from this layout; the cast assumes the binding
     * created for it is of this type.
     */
    @NonNull
    public static TabsBinding bind(@NonNull View root, @Nullable Object component) {
        return (TabsBinding) ViewDataBinding.bind(component, root, 2131558853);
    }
}
