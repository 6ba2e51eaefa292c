/*
 * Abstract binding for a streak item: an icon, a label, a container and two divider views, plus a
 * bindable streak state. It declares no inflate, bind or setter methods. StreakItemBinding reads
 * the streak field directly when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvoza.core.data.model.habits.StreakState;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StreakBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView streakIcon;
    @NonNull
    public final TextView streakLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout streakContainer;
    @NonNull
    public final android.view.View streakDividerStart;
    @NonNull
    public final android.view.View streakDividerEnd;
    /**
     * Protected and without a setter here, so only subclasses and classes in this package can
     * assign it.
     */
    @Bindable
    protected StreakState streak;

    protected StreakBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView streakIcon
        , android.widget.TextView streakLabel
        , androidx.constraintlayout.widget.ConstraintLayout streakContainer
        , android.view.View streakDividerStart
        , android.view.View streakDividerEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streakIcon = streakIcon;
        this.streakLabel = streakLabel;
        this.streakContainer = streakContainer;
        this.streakDividerStart = streakDividerStart;
        this.streakDividerEnd = streakDividerEnd;
    }
}
