/*
 * Abstract base for an exercise card binding. It keeps nine references, one of which is the nested
 * ExerciseItemBinding2 header, plus the nullable mExerciseInfo that a subclass's setExerciseInfo
 * fills. The inflate methods build it from a fixed layout id, and the short form passes a null
 * component.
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

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo;

public abstract class ExerciseCardBinding extends ViewDataBinding {

    @NonNull
    public final View container;
    /**
     * The header is a binding of its own rather than a view, so a subclass has to rebind it
     * alongside this one.
     */
    @NonNull
    public final ExerciseItemBinding2 header;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final MaterialCardView thumbnailCard;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView subtitle;
    /**
     * Null until setExerciseInfo is called; subclasses read it while their bindings run.
     */
    @Nullable
    protected ExerciseInfo mExerciseInfo;
    @NonNull
    public final TextView description;

    protected ExerciseCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , View container
            , ExerciseItemBinding2 header
            , ImageView thumbnail
            , MaterialCardView thumbnailCard
            , ImageView icon
            , TextView title
            , MaterialCardView card
            , TextView subtitle
            , TextView description
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
        this.thumbnail = thumbnail;
        this.thumbnailCard = thumbnailCard;
        this.icon = icon;
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
        this.description = description;
    }

    public abstract void setExerciseInfo(@Nullable ExerciseInfo exerciseInfo);

    @NonNull
    public static ExerciseCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ExerciseCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558844, root, attachToRoot, component);
    }
}
