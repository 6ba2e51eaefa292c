/*
 * Wraps an inflated action-row view. It finds the icon, title, subtitle and three buttons once by
 * id and exposes them as final fields. inflate always inflates fragment_action_row and then calls
 * bind, which is also the entry point for a view that was inflated elsewhere. bind either returns
 * a complete binding or throws, so every field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalvoza.lorlera.R;

/**
 * View binding for the action row screens (res/layout/fragment_action_row, used by
 * PushWorkoutFragment, and res/layout/action_row, used by StreakFreezeFragment): an icon, a title,
 * a subtitle and three buttons, looked up by id.
 */
public final class ActionRowBinding implements ViewBinding {
    /**
     * The root is kept private and handed out through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton cancelButton;

    /**
     * The constructor is private, so instances only come from bind after all six views were found.
     */
    private ActionRowBinding(@NonNull View rootView, @NonNull ImageView iconView,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and then adding the view by hand still lets parent supply layout
        // params. It also hands bind the inflated layout root, whereas inflating with true would
        // return the parent.
        View root = inflater.inflate(R.layout.fragment_action_row, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // The labelled block sends each failed lookup straight to the error path; reaching the
        // return means all six views were found.
        missingId: {
            id = R.id.icon_view;
            // The result is cast to the declared type on assignment. A view with the right id but
            // another class therefore fails with a ClassCastException rather than the missing-view
            // error.
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            return new ActionRowBinding(rootView, iconView, titleView, subtitleView, primaryButton,
                    secondaryButton, cancelButton);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view, for example ending in id/title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
