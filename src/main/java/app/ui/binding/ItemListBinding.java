/*
 * Gives typed access to a list-summary layout: three images, a caption, a counter, an arrow icon
 * and a barrier inside a ConstraintLayout, plus the bindable list held in items. Callers inflate
 * it through the static overloads and hand in data with setItems, which the concrete subclass
 * turns into a scheduled rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Layout bound to a list of items.
 */
public abstract class ItemListBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final ImageView firstImage;

    public final TextView captionText;

    public final ImageView arrowIcon;

    public final ConstraintLayout progressPhotoConstraintLayout;
    public final ImageView thirdImage;

    public final ImageView secondImage;

    /**
     * Holds the raw List set by setItems, and no element type is fixed here. The adapter that
     * reads the list decides what the elements must be. It is null until set.
     */
    protected List items;
    public final TextView counterText;

    /**
     * The subclass relies on this parameter order. The four ImageViews and the two TextViews are
     * placed by position alone, so argument order decides which view each field holds.
     */
    protected ItemListBinding(Object obj, View view, int i2, Barrier barrier, ImageView imageView, TextView textView, ImageView imageView2, ConstraintLayout constraintLayout, ImageView imageView3, ImageView imageView4, TextView textView2) {
        super(obj, view, i2);
        this.barrier = barrier;
        this.firstImage = imageView;
        this.captionText = textView;
        this.arrowIcon = imageView2;
        this.progressPhotoConstraintLayout = constraintLayout;
        this.thirdImage = imageView3;
        this.secondImage = imageView4;
        this.counterText = textView2;
    }

    public abstract void setItems(List list);

    public static ItemListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates the fixed layout id. z decides whether the view is attached to viewGroup, and obj
     * is the binding component, which is null in the shorter overload.
     */
    public static ItemListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131559190, viewGroup, z, obj);
    }
}
