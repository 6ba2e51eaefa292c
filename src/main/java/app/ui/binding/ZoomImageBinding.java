/*
 * Exposes a zoomable TouchImageView and the URL held for it, and creates the concrete binding for
 * an existing view through the static bind overloads. setImageUrl hands the URL to the subclass,
 * which applies it on its next binding pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

/**
 * Image that can be zoomed.
 */
public abstract class ZoomImageBinding extends ViewDataBinding {

    public final TouchImageView zoomImage;

    /**
     * Holds the last URL passed to setImageUrl and is null until one is set.
     */
    protected String imageUrl;

    protected ZoomImageBinding(Object obj, View view, int i2, TouchImageView touchImageView) {
        super(obj, view, i2);
        this.zoomImage = touchImageView;
    }

    public abstract void setImageUrl(String str);

    public static ZoomImageBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The view must come from the fixed layout id. obj is the binding component, which is null in
     * the one-argument overload.
     */
    public static ZoomImageBinding bind(View view, Object obj) {
        return (ZoomImageBinding) ViewDataBinding.bind(obj, view, 2131558832);
    }
}
