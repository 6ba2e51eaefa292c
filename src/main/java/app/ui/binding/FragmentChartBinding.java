/*
 * Declares the typed view handles and the single bindable text variable for a chart layout, and
 * gives callers static inflate entry points. A concrete subclass receives the views found in the
 * inflated tree through the protected constructor and implements setText. The inflate methods pass
 * the fixed layout id to the data binding library, which creates that subclass and returns it
 * already attached to the new views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentChartBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LineChart progressChart;
    @NonNull
    public final ImageView arrowIcon;
    /**
     * Last value passed to setText, read by the subclass when bindings run; it stays null until a
     * value is set.
     */
    protected String text;

    protected FragmentChartBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier barrier, ImageView icon, MaterialCardView card, ConstraintLayout layout,
            TextView titleText, TextView valueText, LineChart chart, ImageView arrowIcon) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.icon = icon;
        this.card = card;
        this.layout = layout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.progressChart = chart;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand for the four-argument inflate; it always passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and becomes the parent of the inflated tree only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131559183, root, attachToRoot, component);
    }

    /**
     * The subclass implements this to store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setText(@Nullable String text);
}
