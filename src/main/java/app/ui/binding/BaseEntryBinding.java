/*
 * Holds five views of a card-style entry layout as public final fields, set once by the protected
 * constructor that subclasses call. It declares no binding variables, so any binding logic comes
 * from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseEntryBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;

    // bind to fields
    protected BaseEntryBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ConstraintLayout container,
        TextView label,
        AppCompatImageButton closeButton,
        MaterialCardView cardView,
        TextView valueText
    ) {
        // The parameter names differ from the field names. container is stored as bannerLayout,
        // label as bodyText and valueText as titleText. Subclasses must pass views in parameter
        // order, not field order.
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = container;
        this.bodyText = label;
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.titleText = valueText;
    }
}
