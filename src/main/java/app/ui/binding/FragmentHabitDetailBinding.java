/*
 * Exposes the views and included tile bindings of a habit detail layout, plus the two variables
 * that drive them: a HabitTask and an error text. Callers wrap an already inflated view tree
 * through the static bind methods, then supply data through setHabitTask and setText. The concrete
 * subclass applies those values to the title, the background and the nested error layout when
 * bindings run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.habits.HabitTask;

public abstract class FragmentHabitDetailBinding extends ViewDataBinding {

    /**
     * Child bindings for included layouts; the subclass watches them as observable fields and runs
     * their bindings inside its own pass.
     */
    @NonNull
    public final HabitTaskBinding coachHabitTile;
    @NonNull
    public final ErrorStateBinding errorLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button iDidItButton;
    @NonNull
    public final HabitTaskTileBinding userHabitTile;
    protected HabitTask habitTask;
    protected String text;

    protected FragmentHabitDetailBinding(Object bindingComponent, View root, int localFieldCount,
            HabitTaskBinding coachTile, ErrorStateBinding errorState, Group group,
            ConstraintLayout layout, TextView titleView, Button button,
            HabitTaskTileBinding userTile) {
        super(bindingComponent, root, localFieldCount);
        this.coachHabitTile = coachTile;
        this.errorLayout = errorState;
        this.group = group;
        this.layout = layout;
        this.titleView = titleView;
        this.iDidItButton = button;
        this.userHabitTile = userTile;
    }

    public abstract void setHabitTask(@Nullable HabitTask habitTask);

    @NonNull
    public static FragmentHabitDetailBinding bind(@NonNull View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @NonNull
    public static FragmentHabitDetailBinding bind(@NonNull View root, @Nullable Object component) {
        // Wraps the existing tree under root instead of inflating one; the cast assumes the
        // binding created for this layout id is of this type.
        return (FragmentHabitDetailBinding) ViewDataBinding.bind(component, root, 2131558798);
    }

    public abstract void setText(@Nullable String text);
}
