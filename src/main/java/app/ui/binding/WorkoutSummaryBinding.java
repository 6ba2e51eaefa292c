/*
 * Binding base for a workout-summary chat item. It holds title, date and notes texts, an avatar, a
 * thumbnail, a card, a divider, a barrier and a ReactionsView. It declares one
 * WorkoutSummaryMessage variable with an abstract setter, which WorkoutSummaryBindingImpl
 * implements. The inflate overloads have the library inflate the layout by id and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.WorkoutSummaryMessage;

public abstract class WorkoutSummaryBinding extends ViewDataBinding {

    // variables
    protected WorkoutSummaryMessage mMessage;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialDivider dividerView;
    @NonNull
    public final ReactionsView reactionsView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView notesView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores each view in the field of the same name. The subclass must keep this order, because
     * several parameters share a type.
     */
    protected WorkoutSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                    Barrier barrier, MaterialDivider dividerView, ReactionsView reactionsView,
                                    ImageView avatarView, CardView cardView, ImageView thumbnailView,
                                    TextView notesView, TextView dateView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.dividerView = dividerView;
        this.reactionsView = reactionsView;
        this.avatarView = avatarView;
        this.cardView = cardView;
        this.thumbnailView = thumbnailView;
        this.notesView = notesView;
        this.dateView = dateView;
        this.titleView = titleView;
    }
    @NonNull
    public static WorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static WorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The number is the layout id to inflate. The cast throws ClassCastException if another
        // binding type is returned.
        return (WorkoutSummaryBinding)ViewDataBinding.inflateInternal(inflater, 2131559180, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract setter for the message; the annotation allows null.
     */
    public abstract void setMessage(@Nullable WorkoutSummaryMessage message);
}
