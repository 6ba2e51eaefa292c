/*
 * Typed view references for a card layout: a MaterialCardView root with title, subtitle and date
 * texts and an icon. The static inflate overloads create it from the layout resource id through
 * ViewDataBinding.inflateInternal. CardItemBindingImpl is the concrete class that fills the
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Each view argument lands in the field of the same name. A subclass must keep this order,
     * because the three TextView arguments share one type and could be swapped without any cast
     * failing.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView dateView
        , ImageView iconView
        , MaterialCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.cardView = cardView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Null goes to the four-argument overload as the binding component, and the
        // getDefaultComponent result is not kept.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are handed to inflateInternal unchanged, and the returned binding
        // is cast to CardItemBinding.
        return (CardItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131559166, root, attachToRoot, bindingComponent);
    }
}
