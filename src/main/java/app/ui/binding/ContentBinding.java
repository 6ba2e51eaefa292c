/*
 * Abstract binding that exposes an image view and two text views as final fields. A subclass
 * constructor fills them by position in the order image, first text, second text.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ImageView
        , android.widget.TextView FirstText
        , android.widget.TextView SecondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = ImageView;
        this.firstText = FirstText;
        this.secondText = SecondText;
    }
}
