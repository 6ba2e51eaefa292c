/*
 * Base binding for a title card that holds a text, a CardView and an image, plus a title string
 * that subclasses bind through setTitle. The static helpers inflate the card layout and cast it to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCardBinding extends ViewDataBinding {

    protected String title;
    public final TextView textview16;
    public final CardView cardview15;
    public final ImageView image;

    protected TitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textview16
        , CardView cardview15
        , ImageView imageview17
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textview16 = textview16;
        this.cardview15 = cardview15;
        // The image field is filled from the imageview17 parameter.
        this.image = imageview17;
    }

    public static TitleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static TitleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that inflateInternal returns a subclass of this type for the card
        // layout.
        return (TitleCardBinding) ViewDataBinding.inflateInternal(inflater, 2131558779, root, attachToRoot, component);
    }

    /**
     * This method is abstract, so each concrete card binding decides which view shows the title.
     */
    public abstract void setTitle(String title);
}
