/*
 * Declares the views and the two variables of a habit task tile: a HabitTask and a text. It has no
 * static inflate or bind methods and is used here as the user tile field of the habit detail
 * binding. A concrete subclass implements both setters and applies the values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.zalvoza.core.data.model.habits.HabitTask;

public abstract class HabitTaskTileBinding extends ViewDataBinding {

    @NonNull
    public final TextView completionDateText;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final FragmentContainerView habitStepList;
    @NonNull
    public final MaterialCardView card1;
    @NonNull
    public final MaterialCardView card2;
    @NonNull
    public final TextView userHabitNotes;
    @NonNull
    public final ImageView iconView;
    protected HabitTask habitTask;
    protected String text;

    /**
     * Parameter names differ from the fields: titleText is stored as completionDateText,
     * fragmentContainer as habitStepList and detailText as userHabitNotes.
     */
    protected HabitTaskTileBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, MaterialDivider divider, FragmentContainerView fragmentContainer,
            MaterialCardView card1, MaterialCardView card2, TextView detailText,
            ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.completionDateText = titleText;
        this.divider = divider;
        this.habitStepList = fragmentContainer;
        this.card1 = card1;
        this.card2 = card2;
        this.userHabitNotes = detailText;
        this.iconView = iconView;
    }

    public abstract void setHabitTask(@Nullable HabitTask habitTask);

    public abstract void setText(@Nullable String text);
}
