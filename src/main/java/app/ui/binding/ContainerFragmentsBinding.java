/*
 * Holds typed references to a layout with three fragment containers, a chip group with two chips,
 * three buttons, a barrier and a constraint layout root. The constraint root is also kept as a
 * public field. Subclass constructors pass the views in. The bind overloads ask the data-binding
 * library to build the concrete binding for an inflated view and cast it to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ContainerFragmentsBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final FragmentContainerView fragmentTop;
    @NonNull
    public final Chip chipFirst;
    @NonNull
    public final Chip chipSecond;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final FragmentContainerView fragmentMiddle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentBottom;

    /**
     * Each view argument is stored in the field of the same name. A subclass must pass the views
     * in exactly this order, because several share a type and a swap would still compile.
     */
    protected ContainerFragmentsBinding(Object bindingComponent, View root, int localFieldCount,
                                        Barrier barrier, MaterialButton primaryButton, FragmentContainerView fragmentTop,
                                        Chip chipFirst, Chip chipSecond, ChipGroup chipGroup, MaterialButton cancelButton,
                                        MaterialButton confirmButton, FragmentContainerView fragmentMiddle,
                                        ConstraintLayout rootLayout, FragmentContainerView fragmentBottom) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.fragmentTop = fragmentTop;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipGroup = chipGroup;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.fragmentMiddle = fragmentMiddle;
        this.rootLayout = rootLayout;
        this.fragmentBottom = fragmentBottom;
    }
    @NonNull
    public static ContainerFragmentsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static ContainerFragmentsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The number is the layout id that tells the library which binding class to create. The
        // cast throws ClassCastException if the library returns a different type.
        return (ContainerFragmentsBinding)ViewDataBinding.bind(bindingComponent, view, 2131558849);
    }
}
