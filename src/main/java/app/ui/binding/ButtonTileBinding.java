/*
 * Holds direct references to a button and two text views of one inflated layout, on top of the
 * ViewDataBinding base. The constructor only stores the views it is handed, and the class declares
 * no bindable variables and no inflate or bind helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTileBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected ButtonTileBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton actionButton, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
