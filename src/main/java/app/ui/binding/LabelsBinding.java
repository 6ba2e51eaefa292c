/*
 * Typed references to three text views. The static inflate overloads create them through
 * ViewDataBinding.inflateInternal and this layout's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LabelsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView sectionCapsule;
    @NonNull
    public final TextView sectionNotes;
    @NonNull
    public final TextView footerView;

    /**
     * Parameter names differ from field names: titleView is stored in sectionCapsule and
     * subtitleView in sectionNotes, while footerView keeps its name. Subclasses must pass the
     * three texts in this order.
     */
    protected LabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionCapsule = titleView;
        this.sectionNotes = subtitleView;
        this.footerView = footerView;
    }

    @NonNull
    public static LabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component lookup's result is unused, and null goes on as the binding
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to LabelsBinding after inflation, and attachToRoot decides whether
        // the views join root.
        return (LabelsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131559193, root, attachToRoot, bindingComponent);
    }
}
