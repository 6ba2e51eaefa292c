/*
 * Abstract binding for a header row: a divider, a title and a subtitle, plus one bindable
 * description string. inflate creates the row from its layout and returns its binding.
 * HeaderRowBinding is the concrete subclass that writes the description into the subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Written through setDescription, which accepts null, so this field may hold null.
     */
    @Bindable
    protected String description;

    protected HeaderRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setDescription(@Nullable String description);

    @NonNull
    public static HeaderRowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Uses the default component, which is null unless the app registered one.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderRowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // The cast requires this layout resource to produce a HeaderRowBaseBinding subtype such as
        // HeaderRowBinding.
        return (HeaderRowBaseBinding) ViewDataBinding.inflateInternal(inflater, 2131559186, container, attachToRoot, component);
    }
}
