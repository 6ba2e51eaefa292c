/*
 * Base binding for a layout with two buttons and a text view, exposing all three as public final
 * fields that a concrete subclass supplies through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView text;
    @NonNull
    public final Button secondaryButton;

    /**
     * addButton is stored as primaryButton and cancelButton as secondaryButton.
     */
    protected ButtonBarBinding(Object component, View root, int fieldCount, Button addButton, TextView text, Button cancelButton) {
        super(component, root, fieldCount);
        this.primaryButton = addButton;
        this.text = text;
        this.secondaryButton = cancelButton;
    }

}
