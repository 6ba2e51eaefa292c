/*
 * Abstract binding for one exercise row. It exposes thirteen views as final fields and three
 * bindable inputs: a set delta, an exercise name and an exercise entry. inflate builds the row
 * from its layout resource and returns the binding the runtime creates. A concrete subclass
 * implements the three setters declared here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvoza.core.data.model.workout.content.DeltaSet;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ExerciseRowBinding extends ViewDataBinding {

    /**
     * The top and bottom barriers are ConstraintLayout helpers that position other views; they
     * show no content of their own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    @NonNull
    public final ImageView exerciseImage;
    @NonNull
    public final ShapeableImageView coachThumbnail;
    @NonNull
    public final TextView difficultyChipText;
    @NonNull
    public final TextView difficultyText;
    @NonNull
    public final MaterialButton editButton;
    @NonNull
    public final TextView repsText;
    @NonNull
    public final ImageView weightIcon;
    @NonNull
    public final MaterialCardView statsCard;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final TextView restText;
    @NonNull
    public final TextView notesInputEditText;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    /**
     * The three bindable inputs may hold null, because the matching setters below accept nullable
     * values.
     */
    @Bindable
    protected DeltaSet deltaSet;
    @Bindable
    protected String exerciseName;
    @Bindable
    protected ExerciseEntry exercise;

    protected ExerciseRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier topBarrier
        , android.widget.ImageView exerciseImage
        , com.google.android.material.imageview.ShapeableImageView thumbnail
        , android.widget.TextView nameText
        , android.widget.TextView setsText
        , com.google.android.material.button.MaterialButton editButton
        , android.widget.TextView repsText
        , android.widget.ImageView weightIcon
        , com.google.android.material.card.MaterialCardView statsCard
        , android.widget.TextView volumeText
        , android.widget.TextView restText
        , android.widget.TextView noteText
        , androidx.constraintlayout.widget.Barrier bottomBarrier
    ) {
        // Constructor arguments are matched by position, not by name. thumbnail goes to
        // coachThumbnail, nameText to difficultyChipText, setsText to difficultyText and noteText
        // to notesInputEditText, so a subclass must pass the views in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.exerciseImage = exerciseImage;
        this.coachThumbnail = thumbnail;
        this.difficultyChipText = nameText;
        this.difficultyText = setsText;
        this.editButton = editButton;
        this.repsText = repsText;
        this.weightIcon = weightIcon;
        this.statsCard = statsCard;
        this.volumeText = volumeText;
        this.restText = restText;
        this.notesInputEditText = noteText;
        this.bottomBarrier = bottomBarrier;
    }
    public abstract void setDeltaSet(@Nullable DeltaSet deltaSet);
    public abstract void setExerciseName(@Nullable String exerciseName);
    public abstract void setExercise(@Nullable ExerciseEntry exercise);

    @NonNull
    public static ExerciseRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // Inflates the exercise row layout resource and casts the result, so that layout must be
        // the one whose binding class extends this type.
        return (ExerciseRowBinding) ViewDataBinding.inflateInternal(inflater, 2131559161, container, attachToRoot, component);
    }
}
