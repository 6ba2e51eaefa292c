/*
 * Abstract binding for a level summary layout. It holds seven views as public final fields and one
 * variable, levelLog, kept in mLevelLog for subclasses to apply through setLevelLog.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.achievements.LevelLog;

public abstract class LevelDetailsBinding extends ViewDataBinding  {

    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView tierBadge;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Set only by subclasses; nothing in this class reads it.
     */
    protected LevelLog mLevelLog;

    /**
     * Sets the variable <code>levelLog</code>.
     * 
     * @param levelLog  the variable value
     */
    public abstract void setLevelLog(@Nullable LevelLog levelLog);

    // bind to fields
    protected LevelDetailsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ImageView badgeIcon,
        ProgressBar progressBar,
        TextView titleText,
        TextView subtitleText,
        ImageView iconView,
        TextView valueText,
        TextView countText
    ) {
        // badgeIcon is stored as tierBadge. Parameter order is badgeIcon, progressBar, titleText,
        // subtitleText, iconView, valueText, countText, which differs from the field declaration
        // order.
        super(bindingComponent, root, localFieldCount);
        this.tierBadge = badgeIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.countText = countText;
    }
}
