/*
 * Gives typed access to a selectable row: a radio button, an icon, a check icon, a title and a
 * subtitle inside a ConstraintLayout. The static inflate overloads create the concrete subclass
 * for the fixed layout id. setLabel is the one bindable value handed to that subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Item layout with a radio button, icons and two text lines.
 */
public abstract class RadioItemBinding extends ViewDataBinding {

    public final RadioButton radioButton;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout rootLayout;
    public final ImageView checkIcon;

    /**
     * Holds the value last passed to setLabel and is null until one is set.
     */
    protected String mLabel;

    /**
     * Fields are set by position, so which ImageView is the icon or the check icon, and which
     * TextView is the title or the subtitle, depends on the argument order the subclass uses.
     */
    protected RadioItemBinding(Object obj, View view, int i2, RadioButton radioButton, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ImageView imageView2) {
        super(obj, view, i2);
        this.radioButton = radioButton;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
        this.checkIcon = imageView2;
    }

    public abstract void setLabel(String str);

    public static RadioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * z decides whether the row is attached to viewGroup. obj is the binding component, which is
     * null in the shorter overload.
     */
    public static RadioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RadioItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131559191, viewGroup, z, obj);
    }
}
