/*
 * Abstract binding for an exercise card layout. It exposes six views as public final fields and
 * holds three nullable variables, status, entry and position, whose abstract setters a concrete
 * subclass implements. The static inflate helpers inflate the layout resource through
 * ViewDataBinding.inflateInternal and cast the result to this type, so callers work against this
 * class rather than the concrete one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

import app.workout.exercise.ExerciseStatus;

public abstract class ExerciseItemBinding2 extends ViewDataBinding {

    /**
     * The variables are protected fields, so a subclass can store and read them.
     */
    @Nullable
    protected ExerciseStatus status;
    @Nullable
    protected ExerciseEntry entry;
    @Nullable
    protected Integer position;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView subtitleText;

    /**
     * Each view argument is stored in the field of the same name.
     */
    protected ExerciseItemBinding2(Object component, View root, int fieldCount, ImageView iconView, MaterialButton actionButton, TextView titleText, ImageView badgeIcon, MaterialCardView cardView, TextView subtitleText) {
        super(component, root, fieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }

    public abstract void setStatus(@Nullable ExerciseStatus status);

    public abstract void setEntry(@Nullable ExerciseEntry entry);

    public abstract void setPosition(@Nullable Integer position);

    @NonNull
    public static ExerciseItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static ExerciseItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if inflateInternal returns a different binding type for this
        // layout.
        return (ExerciseItemBinding2) ViewDataBinding.inflateInternal(inflater, 2131559204, parent, attachToParent, component);
    }

}
