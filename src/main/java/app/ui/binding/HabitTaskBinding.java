/*
 * Abstract binding for a habit task card that holds a title text, a card and an icon. It carries
 * two variables, a title string and a HabitTask. HabitTaskBindingImpl implements their setters and
 * turns them into view updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.habits.HabitTask;

public abstract class HabitTaskBinding extends ViewDataBinding {

    // variables
    protected String title;
    protected HabitTask task;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView iconView;

    /**
     * Stores each view in the field of the same name, in parameter order.
     */
    protected HabitTaskBinding(Object bindingComponent, View root, int localFieldCount
                               , TextView titleView, MaterialCardView cardView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setTask(@Nullable HabitTask task);
}
