/*
 * Wraps a layout that holds a single spacer view and creates its concrete binding through the
 * static inflate overloads. There is nothing to bind, so the class only exposes that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Layout holding a single spacer view.
 */
public abstract class SpacerBinding extends ViewDataBinding {

    public final View spacer;

    protected SpacerBinding(Object obj, View view, int i2, View view2) {
        super(obj, view, i2);
        this.spacer = view2;
    }

    public static SpacerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates the fixed layout id. z decides whether the view is attached to viewGroup, and obj
     * is the binding component, which is null in the shorter overload.
     */
    public static SpacerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SpacerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131559164, viewGroup, z, obj);
    }
}
