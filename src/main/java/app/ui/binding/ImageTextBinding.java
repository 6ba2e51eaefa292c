/*
 * Exposes the icon and title of a small icon-with-text layout and inflates it through the static
 * inflate overloads, which return the concrete subclass for the fixed layout id. The class has no
 * bindable variable, so callers set the two views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Layout with an icon and a text.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleText;

    /**
     * The subclass passes the icon and title in this order, taken from its mapped view array.
     */
    protected ImageTextBinding(Object obj, View view, int i2, ImageView imageView, TextView textView) {
        super(obj, view, i2);
        this.iconView = imageView;
        this.titleText = textView;
    }

    public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * z decides whether the inflated view is attached to viewGroup. obj is the binding component,
     * which is null in the shorter overload.
     */
    public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ImageTextBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558831, viewGroup, z, obj);
    }
}
