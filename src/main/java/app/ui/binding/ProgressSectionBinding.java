/*
 * Provides typed access to the views of a progress section: a LinearProgressIndicator, its title,
 * subtitle, label and percent texts, a container and a barrier. It has no bindable variables.
 * Callers obtain it for an already inflated view tree through bind, then set the views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressSectionBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView progressLabel;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected ProgressSectionBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier barrier, TextView progressLabel, TextView percentText, LinearLayout container,
            LinearProgressIndicator progressBar, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.progressLabel = progressLabel;
        this.percentText = percentText;
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ProgressSectionBinding bind(@NonNull View root) {
        // Shorthand for bind; it always passes a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @NonNull
    public static ProgressSectionBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds rather than inflates, so root must be the top of a tree inflated from this layout.
        // The cast assumes the binding created for that layout is of this type.
        return (ProgressSectionBinding) ViewDataBinding.bind(component, root, 2131558852);
    }
}
