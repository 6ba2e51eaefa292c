/*
 * Base binding for a label row. It holds a title TextView, a notes TextView and the LinearLayout
 * that contains them, and it offers inflate helpers that build the concrete binding from the row's
 * layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView notesText;
    public final LinearLayout textview2;

    protected LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textview
        , TextView textview3
        , LinearLayout textview2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textview;
        this.notesText = textview3;
        this.textview2 = textview2;
    }
    /**
     * Calls getDefaultComponent but discards the result, then passes a null component to the
     * four-argument overload.
     */
    public static LabelRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static LabelRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding that inflateInternal creates for this layout is a
        // LabelRowBinding subclass.
        return (LabelRowBinding) ViewDataBinding.inflateInternal(inflater, 2131559163, root, attachToRoot, component);
    }
}
