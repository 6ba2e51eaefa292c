/*
 * Abstract base that holds the title text and the two buttons of the button-row layout as public
 * final fields. The subclass constructor sets them once from views it has already looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding4 extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button secondaryButton;

    protected ButtonRowBinding4(Object _bindingComponent, View _root,
            int _localFieldCount
            , Button primaryButton
            , TextView titleText
            , Button secondaryButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
    }
}
