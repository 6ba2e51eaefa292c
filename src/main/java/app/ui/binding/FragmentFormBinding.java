/*
 * Abstract binding for a form screen. It holds a header, an input field, a fragment container, a
 * feedback card with a list and a submit button as public final fields, and declares no variables.
 * Callers attach it to an already inflated view through the static bind overloads, which work with
 * one fixed layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentFormBinding extends ViewDataBinding  {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final MaterialCardView sectionFeedbackCard;
    @NonNull
    public final RecyclerView sectionFeedbackList;
    @NonNull
    public final Button submitWorkoutButton;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;

    // bind to fields
    protected FragmentFormBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView headerText,
        FragmentContainerView fragmentContainer,
        View divider,
        TextView subtitleText,
        ImageView iconView,
        TextView summaryText,
        TextInputLayout inputLayout,
        TextInputEditText inputField,
        NestedScrollView scrollView,
        MaterialCardView cardView,
        RecyclerView recyclerView,
        Button actionButton
    ) {
        // Three parameters are stored under other names: cardView as sectionFeedbackCard,
        // recyclerView as sectionFeedbackList and actionButton as submitWorkoutButton. Subclasses
        // must pass views in parameter order.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.summaryText = summaryText;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.sectionFeedbackCard = cardView;
        this.sectionFeedbackList = recyclerView;
        this.submitWorkoutButton = actionButton;
    }
    public static FragmentFormBinding bind(@NonNull View view) {
        // The default component is read but not used; binding goes ahead with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static FragmentFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout id to ViewDataBinding.bind. The cast fails at run time if the binding
        // produced for the view is of another type.
        return (FragmentFormBinding)ViewDataBinding.bind(bindingComponent, view, 2131558812);
    }
}
