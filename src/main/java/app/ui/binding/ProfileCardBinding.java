/*
 * Typed references for a card layout: a MaterialCardView, a ConstraintLayout, an icon and two text
 * views. The static inflate overloads create them with this layout's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class ProfileCardBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView workoutCardCaption;
    @NonNull
    public final ConstraintLayout workoutCardConstraintLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final MaterialCardView cardView;

    /**
     * titleView is stored in workoutCardCaption and rootLayout in workoutCardConstraintLayout. The
     * other three arguments keep their names, so subclasses must pass the views in this order.
     */
    protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        , ConstraintLayout rootLayout
        , TextView subtitleView
        , MaterialCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.workoutCardCaption = titleView;
        this.workoutCardConstraintLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // getDefaultComponent's result is unused, and a null component is forwarded.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and the result is cast to ProfileCardBinding.
        // attachToRoot decides whether the views join root.
        return (ProfileCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131559167, root, attachToRoot, bindingComponent);
    }
}
