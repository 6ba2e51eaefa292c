/*
 * Abstract binding for an error-state layout. It holds six views as public final fields and one
 * String variable, errorMessage, kept in mErrorMessage. Subclasses implement setErrorMessage, and
 * the getter returns whatever is currently in mErrorMessage.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorStateBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline startGuideline;
    /**
     * Returned as is by getErrorMessage. It stays null until a subclass stores a value.
     */
    protected java.lang.String mErrorMessage;

    /**
     * Sets the variable <code>errorMessage</code>.
     * 
     * @param errorMessage  the variable value
     */
    public abstract void setErrorMessage(@Nullable java.lang.String errorMessage);

    @Nullable
    public java.lang.String getErrorMessage() {
        return mErrorMessage;
    }

    // bind to fields
    protected ErrorStateBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ImageView icon,
        ConstraintLayout container,
        TextView titleText,
        TextView messageText,
        Guideline startGuideline,
        Guideline endGuideline
    ) {
        // Each view is assigned to its field by name. Subclasses must follow the parameter order:
        // icon, container, titleText, messageText, startGuideline, endGuideline.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }
}
