/*
 * Binding base for a habit detail screen: a scroll view, a title, a button, a constraint root, and
 * two nested bindings for included tiles. One tile binding is typed HabitTaskBinding and the other
 * HabitTaskEditBinding. A single HabitTask variable is declared, with an abstract setter. The
 * inflate overloads have the library inflate the layout by id and return the concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.habits.HabitTask;

public abstract class HabitDetailBinding extends ViewDataBinding {

    // variables
    protected HabitTask mTask;
    @NonNull
    public final HabitTaskBinding coachHabitTile;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button iDidItButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final HabitTaskEditBinding userHabitTile;

    /**
     * Parameter names differ from the field names: habitCard is stored in coachHabitTile,
     * actionButton in iDidItButton, and header in userHabitTile.
     */
    protected HabitDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                 HabitTaskBinding habitCard, ConstraintLayout rootLayout, TextView titleView,
                                 Button actionButton, NestedScrollView scrollView, HabitTaskEditBinding header) {
        super(bindingComponent, root, localFieldCount);
        this.coachHabitTile = habitCard;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iDidItButton = actionButton;
        this.scrollView = scrollView;
        this.userHabitTile = header;
    }
    @NonNull
    public static HabitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static HabitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The number is the layout id the library inflates. The cast throws ClassCastException if
        // a different binding type comes back.
        return (HabitDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131558796, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract setter for the task variable; the annotation allows null.
     */
    public abstract void setTask(@Nullable HabitTask task);
}
