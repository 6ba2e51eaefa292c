/*
 * Holds direct references to the views of one layout: a card with a title, a horizontally
 * scrolling ChipGroup of four chips, a switch, a RecyclerView, a button, several text views and
 * one nested RadioItemBinding. It declares no variables and no binding logic. Because the class is
 * abstract, the object that inflate gets back from inflateInternal is always a subclass. That
 * subclass passes the views it has already looked up into the protected constructor, which only
 * copies them into final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class ChipGroupBinding2 extends ViewDataBinding {


    public final MaterialButton replaceButton;
    public final MaterialCardView cardView;
    public final Chip chipAll;
    public final Chip chipFourth;
    public final Chip chipSecond;
    public final Chip chipThird;
    public final ChipGroup chipGroup;
    /**
     * This is a nested binding for an included layout rather than a plain view, so its own views
     * are reached through it.
     */
    public final RadioItemBinding radioItem;
    public final TextView countView;
    public final View divider;
    public final TextView emptyState;
    public final TextView footerView;
    public final RecyclerView replaceWithRecyclerView;
    public final MaterialCardView bannerCard;
    public final HorizontalScrollView scrollView;
    public final MaterialSwitch switchView;
    public final TextView titleView;
    /**
     * Several fields get a different name from the parameter they are set from: replaceButton
     * comes from actionButton, bannerCard from secondCard, replaceWithRecyclerView from listView,
     * emptyState from emptyView and radioItem from contentSection.
     */
    protected ChipGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , TextView titleView
        , View divider
        , Chip chipAll
        , RadioItemBinding contentSection
        , HorizontalScrollView scrollView
        , Chip chipSecond
        , MaterialCardView secondCard
        , MaterialButton actionButton
        , RecyclerView listView
        , TextView countView
        , Chip chipThird
        , Chip chipFourth
        , ChipGroup chipGroup
        , TextView emptyView
        , MaterialSwitch switchView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.divider = divider;
        this.chipAll = chipAll;
        this.radioItem = contentSection;
        this.scrollView = scrollView;
        this.chipSecond = chipSecond;
        this.bannerCard = secondCard;
        this.replaceButton = actionButton;
        this.replaceWithRecyclerView = listView;
        this.countView = countView;
        this.chipThird = chipThird;
        this.chipFourth = chipFourth;
        this.chipGroup = chipGroup;
        this.emptyState = emptyView;
        this.switchView = switchView;
        this.footerView = footerView;
    }
    /**
     * The result of DataBindingUtil.getDefaultComponent() is dropped, and inflation goes through
     * the four-argument overload with a null component.
     */
    public static ChipGroupBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ChipGroupBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding made for it. The
        // cast throws ClassCastException if that binding is of another type.
        return ((ChipGroupBinding2) ViewDataBinding.inflateInternal(inflater, 2131558823, root, attachToRoot, component));
    }
}
