/*
 * Abstract holder for a card row layout with an icon, a title, a caption, a value text, a chevron,
 * a divider and a Barrier, plus a String variable set through the abstract setLabelText. inflate
 * creates the layout under a fixed id and returns the binding made for it. The constructor copies
 * the views into final fields.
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

public abstract class LabelCardBinding extends ViewDataBinding {


    public final ImageView chevronIcon;
    public final Barrier barrier;
    public final MaterialCardView cardView;
    public final View dividerView;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView navigationRowCaption;
    public final TextView navigationRowText;
    public final TextView valueView;
    /**
     * Backing value for setLabelText; nothing in this class writes it.
     */
    protected String labelText;
    /**
     * Some parameter names differ from the fields: iconView goes to iconImage, titleView to
     * navigationRowText, subtitleView to navigationRowCaption and arrowView to chevronIcon.
     */
    protected LabelCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , ImageView iconView
        , View dividerView
        , MaterialCardView cardView
        , ConstraintLayout rootLayout
        , TextView titleView
        , TextView subtitleView
        , TextView valueView
        , ImageView arrowView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.iconImage = iconView;
        this.dividerView = dividerView;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.navigationRowText = titleView;
        this.navigationRowCaption = subtitleView;
        this.valueView = valueView;
        this.chevronIcon = arrowView;
    }
    public abstract void setLabelText(String labelText);

    /**
     * This works the same as the four-argument form with a null component, and the result of the
     * default component lookup is dropped.
     */
    public static LabelCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static LabelCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding for this layout id is not a
        // LabelCardBinding.
        return ((LabelCardBinding) ViewDataBinding.inflateInternal(inflater, 2131559182, root, attachToRoot, component));
    }
}
