/*
 * Holds typed references to the icon, title, subtitle and two buttons of a panel view that has
 * already been inflated. The static bind overloads create the concrete binding for such a view.
 * The fields are final and are set once, in a fixed order, by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Panel with an icon, title, subtitle, and two buttons.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {

    public final MaterialButton shareButton;

    public final ImageView iconView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton copyLinkButton;

    /**
     * Fields are assigned purely by position. The two MaterialButtons and the two TextViews share
     * types, so the argument order alone decides which button is share and which is copy-link, and
     * which text is title and which is subtitle.
     */
    protected ButtonPanelBinding(Object obj, View view, int i, MaterialButton materialButton, ImageView imageView, TextView textView, TextView textView2, MaterialButton materialButton2) {
        super(obj, view, i);
        this.shareButton = materialButton;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.copyLinkButton = materialButton2;
    }

    public static ButtonPanelBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Delegates to ViewDataBinding.bind with a fixed layout id, so the view must come from that
     * layout, and the result is cast to ButtonPanelBinding. obj is the binding component, which is
     * null in the one-argument overload.
     */
    public static ButtonPanelBinding bind(View view, Object obj) {
        return (ButtonPanelBinding) ViewDataBinding.bind(obj, view, 2131558805);
    }
}
