/*
 * Abstract binding for a progress card with a card, a root layout, a barrier, a divider, two
 * navigation-row texts, a subtitle and an icon, all exposed as final fields. It holds one bound
 * value, an Integer count, whose setter is abstract. The static inflate methods build the layout
 * through inflateInternal and cast its binding to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView navigationRowText;
    @NonNull
    public final TextView navigationRowCaption;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;

    /**
     * The count is a boxed Integer, so it can hold null, which matches the nullable parameter of
     * setCount.
     */
    protected Integer count;

    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrier
            , View divider
            , MaterialCardView card
            , ConstraintLayout rootLayout
            , TextView labelText
            , TextView valueText
            , TextView subtitleText
            , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.divider = divider;
        this.card = card;
        this.rootLayout = rootLayout;
        // The constructor parameters labelText and valueText are stored as navigationRowText and
        // navigationRowCaption, so callers must pass them in that order.
        this.navigationRowText = labelText;
        this.navigationRowCaption = valueText;
        this.subtitleText = subtitleText;
        this.iconImage = iconView;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails at runtime if the inflated layout is bound to a different binding type.
        return (ProgressCardBinding) ViewDataBinding
                .inflateInternal(inflater, 2131559162, root, attachToRoot, component);
    }

    public abstract void setCount(@Nullable Integer count);

}
