/*
 * Declares the avatar, card and three text-view fields of a user card plus its HomeViewModel
 * variable, and attaches a binding to a view of that layout that is already inflated. bind casts
 * the result of ViewDataBinding.bind to this type. A subclass fills the fields and implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;

import com.google.android.material.card.MaterialCardView;

public abstract class UserCardBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView avatar;
    public final MaterialCardView card;
    public final TextView name;
    public final TextView email;
    public final TextView role;

    protected HomeViewModel viewModel;

    protected UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView card, ImageView avatar, TextView name, TextView email, TextView role) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored by parameter position, so a subclass must pass the card first and the
        // three text views last.
        this.card = card;
        this.avatar = avatar;
        this.name = name;
        this.email = email;
        this.role = role;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public static UserCardBinding2 bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static UserCardBinding2 bind(View view, Object _bindingComponent) {
        return (UserCardBinding2) ViewDataBinding.bind(_bindingComponent, view, 2131559261);
    }
}
