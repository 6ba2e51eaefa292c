/*
 * Abstract data-binding base for a feedback form layout. It holds final references to all the
 * form's views, which a subclass constructor passes in, and two nullable string variables that the
 * subclass writes in its setters. setVariable routes generic variable ids to those setters, so
 * data-binding code that only knows an id can set them. The views are fixed at construction; only
 * the two variables change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding of the delta-set feedback form (fragment_delta_set_feedback, inflated as
 * R.layout.form by FeedbackBottomSheetFragment), in the order FormBindingImpl passes its views.
 * Its two variables hold the trainer's first name and the avatar URL.
 */
public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final Slider slider;
    @NonNull
    public final TextView difficultyTitleText;
    @NonNull
    public final Chip firstChip;
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final Chip secondChip;
    @NonNull
    public final Chip thirdChip;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView repsTitleText;
    @NonNull
    public final EmojiTextView repsTitleTextEmoji;
    @NonNull
    public final LinearLayout repsLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Chip subtitleChip;

    /**
     * These fields are protected so that subclass setters can store the values and the subclass's
     * binding code can read them; nothing in this class writes them.
     */
    @Nullable
    protected String mFirstValue;
    @Nullable
    protected String mSecondValue;

    /**
     * The parameter order must match the order in which the subclass passes its views. Swapping
     * two arguments of the same type, such as the Chip or TextView ones, would compile and quietly
     * bind the wrong views.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , NestedScrollView scrollView
        , MaterialButton closeButton
        , LinearLayout headerLayout
        , TextView titleView
        , ShapeableImageView imageView
        , Slider slider
        , TextView difficultyTitleText
        , Chip firstChip
        , MaterialButton doneButton
        , Chip secondChip
        , Chip thirdChip
        , TextInputLayout inputLayout
        , TextInputEditText inputText
        , ChipGroup chipGroup
        , TextView repsTitleText
        , EmojiTextView repsTitleTextEmoji
        , LinearLayout repsLayout
        , TextView subtitleText
        , TextView emptyText
        , Chip subtitleChip
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.scrollView = scrollView;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.slider = slider;
        this.difficultyTitleText = difficultyTitleText;
        this.firstChip = firstChip;
        this.doneButton = doneButton;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.chipGroup = chipGroup;
        this.repsTitleText = repsTitleText;
        this.repsTitleTextEmoji = repsTitleTextEmoji;
        this.repsLayout = repsLayout;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.subtitleChip = subtitleChip;
    }

    public abstract void setFirstValue(@Nullable String firstValue);

    public abstract void setSecondValue(@Nullable String secondValue);

    /**
     * A null variable still counts as handled and is passed on as a null String, while a
     * non-String value for either id fails the cast. Returning false for every other id lets the
     * caller see that the variable is unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable ids are the ones the setters notify: 6 firstValue, 31 secondValue.
        if (variableId == 6) {
            setFirstValue((String) variable);
        } else if (variableId == 31) {
            setSecondValue((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
