/*
 * Holds typed references to the views of a dialog layout with a card, an icon, three text views
 * and three Material buttons, and inflates that layout through the data binding library. Only the
 * protected constructor fills the fields, so callers reach the views after inflate returns. The
 * short inflate overload passes a null binding component to the full one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialCardView card;
    public final AppCompatImageView icon;
    public final MaterialButton addPhotoButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton pickedDateButton;
    public final MaterialButton pickedTimeButton;
    public final TextView messageText;

    protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton primaryButton, TextView titleText, MaterialCardView card,
        TextView subtitleText, MaterialButton cancelButton, MaterialButton confirmButton,
        AppCompatImageView icon, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by parameter position, not by matching names: primaryButton goes
        // into addPhotoButton, cancelButton into pickedDateButton and confirmButton into
        // pickedTimeButton. A subclass must keep this argument order.
        this.addPhotoButton = primaryButton;
        this.titleText = titleText;
        this.card = card;
        this.subtitleText = subtitleText;
        this.pickedDateButton = cancelButton;
        this.pickedTimeButton = confirmButton;
        this.icon = icon;
        this.messageText = messageText;
    }

    public static DialogActionsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static DialogActionsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131558819, root, attachToRoot, _bindingComponent);
    }
}
