/*
 * Holds two text views of a stats tile layout and offers static inflate methods. There are no
 * bindable variables, so callers set the texts through the fields. Inflation goes through the data
 * binding library, which creates the concrete subclass for the fixed layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StatsTileBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected StatsTileBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static StatsTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Shorthand for the four-argument inflate; it always passes a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static StatsTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131558772, root, attachToRoot, component);
    }
}
