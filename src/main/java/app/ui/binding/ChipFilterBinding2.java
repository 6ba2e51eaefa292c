/*
 * Holds typed references to the views of one data-binding layout: five chips, their chip group, a
 * text input with its layout, and a summary text view. The abstract class only stores the views
 * that a subclass constructor passes in. The static bind overloads ask the data-binding library to
 * build the concrete binding for a view that is already inflated, then cast the result to this
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChipFilterBinding2 extends ViewDataBinding {

    @NonNull
    public final Chip bugChipWatchConnection;
    @NonNull
    public final Chip chipFirst;
    @NonNull
    public final Chip chipFourth;
    @NonNull
    public final Chip chipSecond;
    @NonNull
    public final Chip chipThird;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final TextView summaryText;

    /**
     * Each view goes into the field of the same name, except chipFifth, which is stored in
     * bugChipWatchConnection.
     */
    protected ChipFilterBinding2(Object bindingComponent, View root, int localFieldCount
            , Chip chipFifth, Chip chipFirst, Chip chipFourth, Chip chipSecond, Chip chipThird
            , ChipGroup chipGroup, TextInputLayout inputLayout, TextInputEditText inputText, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.bugChipWatchConnection = chipFifth;
        this.chipFirst = chipFirst;
        this.chipFourth = chipFourth;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.chipGroup = chipGroup;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.summaryText = summaryText;
    }
    @NonNull
    public static ChipFilterBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static ChipFilterBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The number is the layout id that tells the library which binding class to create. If the
        // library returns another binding type, the cast throws ClassCastException.
        return (ChipFilterBinding2)ViewDataBinding.bind(bindingComponent, view, 2131558769);
    }
}
