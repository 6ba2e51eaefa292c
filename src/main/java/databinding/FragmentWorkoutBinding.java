/*
 * Looks up six required views in the workout layout once and keeps them in final fields, so
 * callers reach them without repeated searches. inflate builds the view tree and hands it to bind.
 * bind resolves each id in turn and either returns a complete binding or throws, naming the first
 * id it could not find, so a binding never holds a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageButton;
import android.widget.ToggleButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvoza.lorlera.R;

/**
 * View binding for the portrait workout screen (res/layout/fragment_workout), read by the portrait
 * WorkoutFragment: the chat button and its hint, the settings and orientation buttons and the two
 * toggles that show the exercise list and the detailed exercise info in the content frame.
 */
public final class FragmentWorkoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageButton chatButton;
    @NonNull
    public final ExtendedFloatingActionButton chatHint;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageButton orientationButton;
    @NonNull
    public final ToggleButton exerciseListToggle;
    @NonNull
    public final ToggleButton detailedInfoToggle;

    /**
     * Private, so every instance comes from bind with all of its views already checked as
     * non-null.
     */
    private FragmentWorkoutBinding(@NonNull View rootView, @NonNull ImageButton chatButton, @NonNull ExtendedFloatingActionButton chatHint, @NonNull ImageButton settingsButton, @NonNull ImageButton orientationButton, @NonNull ToggleButton exerciseListToggle, @NonNull ToggleButton detailedInfoToggle) {
        this.rootView = rootView;
        this.chatButton = chatButton;
        this.chatHint = chatHint;
        this.settingsButton = settingsButton;
        this.orientationButton = orientationButton;
        this.exerciseListToggle = exerciseListToggle;
        this.detailedInfoToggle = detailedInfoToggle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, with parent used only
        // for its layout parameters; adding the view by hand afterwards keeps getRoot pointing at
        // that view rather than at parent.
        View root = inflater.inflate(R.layout.fragment_workout, parent, false);
        if (attachToParent) {
            // Skipped when attachToParent is false, which leaves the caller to add the view, as a
            // fragment's onCreateView does by returning it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkoutBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: any lookup that fails breaks out to the error path below, and only a
        // full set of views reaches the return.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found.
            id = R.id.chat_button;
            ImageButton chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }
            id = R.id.chat_hint;
            ExtendedFloatingActionButton chatHint = ViewBindings.findChildViewById(rootView, id);
            if (chatHint == null) {
                break missingId;
            }
            id = R.id.settings_button;
            ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.orientation_button;
            ImageButton orientationButton = ViewBindings.findChildViewById(rootView, id);
            if (orientationButton == null) {
                break missingId;
            }
            id = R.id.exercise_list_toggle;
            ToggleButton exerciseListToggle = ViewBindings.findChildViewById(rootView, id);
            if (exerciseListToggle == null) {
                break missingId;
            }
            id = R.id.detailed_info_toggle;
            ToggleButton detailedInfoToggle = ViewBindings.findChildViewById(rootView, id);
            if (detailedInfoToggle == null) {
                break missingId;
            }
            return new FragmentWorkoutBinding(rootView, chatButton, chatHint, settingsButton, orientationButton, exerciseListToggle, detailedInfoToggle);
        }
        // getResourceName gives the id's full resource name, so the message shows which view is
        // missing instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
