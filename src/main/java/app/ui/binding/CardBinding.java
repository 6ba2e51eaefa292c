/*
 * Gives typed access to a card layout made of a barrier, two images, a divider, three text views,
 * an inner ConstraintLayout and a MaterialCardView, plus one bindable string held in label.
 * Callers create it through the static inflate overloads, which return the concrete subclass for
 * the fixed layout id. They hand in data with setLabel, which CardBindingImpl turns into a
 * scheduled rebind rather than an immediate view update.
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

import com.google.android.material.card.MaterialCardView;

/**
 * Card layout with icons, a few text lines and a divider.
 */
public abstract class CardBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final ImageView iconView;

    public final View divider;

    public final ConstraintLayout rootLayout;

    public final TextView exercisePreviewRowText;

    public final TextView exercisePreviewRowCaption;

    public final TextView timeText;

    public final MaterialCardView rowContainer;

    public final ImageView thumbnail;

    /**
     * Holds the value last passed to setLabel and is null until one is set. The subclass reads it
     * during its binding pass.
     */
    protected String label;

    /**
     * The subclass supplies the views in exactly this parameter order. The two ImageViews and the
     * three TextViews are placed by position only, so swapping arguments still compiles but binds
     * the wrong view.
     */
    protected CardBinding(Object obj, View view, int i2, Barrier barrier, ImageView imageView, View view2, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, MaterialCardView materialCardView, ImageView imageView2) {
        super(obj, view, i2);
        this.barrier = barrier;
        this.iconView = imageView;
        this.divider = view2;
        this.rootLayout = constraintLayout;
        this.exercisePreviewRowText = textView;
        this.exercisePreviewRowCaption = textView2;
        this.timeText = textView3;
        this.rowContainer = materialCardView;
        this.thumbnail = imageView2;
    }

    public abstract void setLabel(String str);

    public static CardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates the fixed layout id into viewGroup. z decides whether the new view is attached to
     * viewGroup, and obj is the binding component, which is null in the three-argument overload.
     */
    public static CardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CardBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131559165, viewGroup, z, obj);
    }
}
