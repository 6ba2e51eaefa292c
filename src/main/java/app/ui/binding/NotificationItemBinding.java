/*
 * Abstract binding for a notification card with one TextView and one nullable NotificationMessage
 * variable. The concrete subclass implements setMessage. The static inflate helpers inflate the
 * layout resource through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.chat.messages.NotificationMessage;

public abstract class NotificationItemBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can store and read the message.
     */
    @Nullable
    protected NotificationMessage message;

    @NonNull
    public final TextView textView;

    protected NotificationItemBinding(Object component, View root, int fieldCount, TextView textView) {
        super(component, root, fieldCount);
        this.textView = textView;
    }

    public abstract void setMessage(@Nullable NotificationMessage message);

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if the layout yields another binding type.
        return (NotificationItemBinding) ViewDataBinding.inflateInternal(inflater, 2131559173, parent, attachToParent, component);
    }

}
