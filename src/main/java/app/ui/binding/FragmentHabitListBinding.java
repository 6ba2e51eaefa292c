/*
 * Gives typed access to the views of a habit list layout: cards, header and summary texts, a
 * RecyclerView, a toggle group and several buttons. It declares no bindable variables, so it only
 * locates views. Callers get an instance through the static inflate methods, which create the
 * concrete subclass, and anything shown in these views must be set through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentHabitListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final View divider;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button optionButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final MaterialCardView summaryCard;
    @NonNull
    public final TextView summaryTitle;
    @NonNull
    public final TextView summaryBody;
    @NonNull
    public final TextView summaryNote;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button deleteButton;

    protected FragmentHabitListBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView cardView, TextView headerText, View divider, Button actionButton,
            TextView label1, TextView label2, RecyclerView list, Button firstButton,
            Button secondButton, MaterialButton primaryButton, Button thirdButton, View separator,
            TextView emptyText, Button optionButton, Button cancelButton,
            MaterialCardView summaryCard, TextView summaryTitle, TextView summaryBody,
            TextView summaryNote, MaterialButtonToggleGroup toggleGroup, Button saveButton,
            Button deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.headerText = headerText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.label1 = label1;
        this.label2 = label2;
        this.list = list;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.primaryButton = primaryButton;
        this.thirdButton = thirdButton;
        this.separator = separator;
        this.emptyText = emptyText;
        this.optionButton = optionButton;
        this.cancelButton = cancelButton;
        this.summaryCard = summaryCard;
        this.summaryTitle = summaryTitle;
        this.summaryBody = summaryBody;
        this.summaryNote = summaryNote;
        this.toggleGroup = toggleGroup;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static FragmentHabitListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand for the four-argument inflate; it always passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentHabitListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its fixed id. The data binding library picks the concrete
        // subclass for that layout and attaches it to the new views before returning. root
        // supplies layout params and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131558824, root, attachToRoot, component);
    }
}
