/*
 * Finds the five views of the workout title layout and keeps them as final public fields for the
 * fragment to fill. inflate creates the tree and passes it to bind, which checks the ids one by
 * one and throws on the first absent view, so an instance always holds every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvoza.lorlera.R;

/**
 * View binding for the portrait workout title (res/layout/fragment_workout_title), read by the
 * portrait WorkoutTitleFragment: the progress indicator, the title and subtitle, the detail text and
 * the circuit title, looked up by the ids of that layout.
 */
public final class FragmentWorkoutTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView circuitTitleText;

    /**
     * Only bind calls this, after each view has been found.
     */
    private FragmentWorkoutTitleBinding(@NonNull View rootView, @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView circuitTitleText) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.circuitTitleText = circuitTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root; parent only supplies
        // layout parameters until the view is added below.
        View root = inflater.inflate(R.layout.fragment_workout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly when a view already exists, such as one inflated elsewhere from the
     * same layout.
     */
    @NonNull
    public static FragmentWorkoutTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the code after the block with id naming that view; success
        // returns from inside the block.
        missingId: {
            id = R.id.progress_bar_2;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.title_text_4;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText_5;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Lookups follow the layout's ids, not the field names: first_label fills detailText
            // and progress_label fills circuitTitleText.
            id = R.id.first_label;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.progress_label;
            TextView circuitTitleText = ViewBindings.findChildViewById(rootView, id);
            if (circuitTitleText == null) {
                break missingId;
            }
            return new FragmentWorkoutTitleBinding(rootView, progressIndicator, titleText, subtitleText, detailText, circuitTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names the missing view's resource, so a layout mismatch fails at once, at
        // bind time, with a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
