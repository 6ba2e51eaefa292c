/*
 * Abstract base for a form layout with an avatar, email and password inputs with their
 * TextInputLayouts, and a submit card with its icon. It also holds the nullable mViewModel that a
 * subclass's setViewModel fills. The inflate pair builds the binding from a fixed layout id.
 * Unlike the short inflate forms in the other files here, the three-argument form forwards the
 * default component rather than null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.home2.HomeViewModel;

public abstract class FormBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final MaterialCardView submitCard;
    @NonNull
    public final ImageView submitIcon;
    /**
     * Null until setViewModel runs in the concrete binding.
     */
    @Nullable
    protected HomeViewModel mViewModel;

    protected FormBinding2(Object _bindingComponent, View _root,
            int _localFieldCount
            , ImageView avatar
            , TextInputLayout emailLayout
            , TextInputEditText emailInput
            , TextInputLayout passwordLayout
            , TextInputEditText passwordInput
            , MaterialCardView submitCard
            , ImageView submitIcon
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.submitCard = submitCard;
        this.submitIcon = submitIcon;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads end here, and the component may be null.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558765, root, attachToRoot, component);
    }
}
