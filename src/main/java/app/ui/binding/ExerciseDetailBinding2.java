/*
 * Declares the view fields and the WorkoutViewModel variable of an exercise detail layout, and
 * attaches a binding to a view of that layout that is already inflated. bind works on an existing
 * view tree and casts the result of ViewDataBinding.bind to this type. The concrete subclass fills
 * the fields and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import app.workout2.WorkoutViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ExerciseDetailBinding2 extends androidx.databinding.ViewDataBinding {

    public final Barrier barrier;
    public final ConstraintLayout root;
    public final MaterialButton setProgressButton;
    public final MaterialCardView loadingNote;
    /**
     * This field holds the binding of an included layout, not a view, so the subclass runs and
     * invalidates it together with its own bindings.
     */
    public final LabelRowBinding notesLayout;
    public final FragmentContainerView fragmentContainer;
    public final LinearLayout exerciseTitle;
    public final TextView errorText;
    public final MaterialButton editButton;
    public final ImageView placeholderImage;
    public final TextView exerciseTitleText;
    public final TextView subtitle;
    public final PlayerView exoplayerVideo;

    /**
     * The subclass reads this field during executeBindings. It stays null until setViewModel is
     * called.
     */
    protected WorkoutViewModel viewModel;

    protected ExerciseDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView card, LabelRowBinding coachNotes, MaterialButton actionButton,
        ConstraintLayout root, ImageView thumbnail, TextView title, TextView subtitle,
        PlayerView videoPlayer, FragmentContainerView fragmentContainer, LinearLayout container,
        TextView label, Barrier barrier, MaterialButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored by position under the field names shown, for example card becomes
        // loadingNote and label becomes errorText. The subclass must pass the views in this order.
        this.loadingNote = card;
        this.notesLayout = coachNotes;
        this.setProgressButton = actionButton;
        this.root = root;
        this.placeholderImage = thumbnail;
        this.exerciseTitleText = title;
        this.subtitle = subtitle;
        this.exoplayerVideo = videoPlayer;
        this.fragmentContainer = fragmentContainer;
        this.exerciseTitle = container;
        this.errorText = label;
        this.barrier = barrier;
        this.editButton = secondaryButton;
    }

    public abstract void setViewModel(WorkoutViewModel viewModel);

    public static ExerciseDetailBinding2 bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ExerciseDetailBinding2 bind(View view, Object _bindingComponent) {
        // The binding component may be null, as the one-argument overload passes it.
        return (ExerciseDetailBinding2) ViewDataBinding.bind(_bindingComponent, view, 2131558846);
    }
}
