/*
 * Abstract binding for the exercise progress details screen that exposes its cards, text views,
 * dividers, a RecyclerView, a FragmentContainerView and a ViewStubProxy. Instances come from the
 * inflate overloads, which hand fragment_exercise_progress_details to the data-binding library.
 * The concrete subclass passes the views to the protected constructor by position. The stub proxy
 * lets the layout behind the stub be inflated later, and its binding is then run as part of this
 * binding's pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class WorkoutDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    /**
     * stubContainer wraps a ViewStub rather than a view. Its real content exists only after the
     * stub is inflated, and that content can have its own binding.
     */
    @NonNull
    @Bindable
    public final androidx.databinding.ViewStubProxy stubContainer;
    /**
     * The view fields are final and are assigned only in the constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout firstCard;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView summaryCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final android.widget.RelativeLayout secondCard;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView caloriesText;
    @NonNull
    public final android.view.View secondDivider;
    @NonNull
    public final com.google.android.material.card.MaterialCardView personalBestsCard;
    @NonNull
    public final android.widget.TextView firstCardUnitText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView strengthProgressCard;
    @NonNull
    public final android.widget.TextView secondCardUnitText;
    @NonNull
    public final android.widget.RelativeLayout thirdCard;
    @NonNull
    public final android.widget.TextView notesText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView thirdCardUnitText;
  // Static Methods
    @NonNull
    public static WorkoutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the overload below.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static WorkoutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the details layout and returns its binding, and the cast narrows
        // that binding to this type.
        return (WorkoutDetailBinding)androidx.databinding.ViewDataBinding.<WorkoutDetailBinding>inflateInternal(inflater, com.zalvoza.lorlera.R.layout.fragment_exercise_progress_details, root, attachToRoot, component);
    }
    /**
     * Parameter names differ from the fields they fill. HeaderLayout goes to firstCard,
     * FooterLayout to secondCard, ContentLayout to thirdCard, BottomDivider to secondDivider,
     * ActionCard to personalBestsCard, ActionText to firstCardUnitText, SecondaryCard to
     * strengthProgressCard, SecondaryText to secondCardUnitText and FooterText to
     * thirdCardUnitText.
     */
    protected WorkoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View Divider
        , androidx.databinding.ViewStubProxy stubContainer
        , android.widget.RelativeLayout HeaderLayout
        , android.widget.TextView TitleText
        , android.widget.TextView SubtitleText
        , android.widget.TextView DateText
        , com.google.android.material.card.MaterialCardView SummaryCard
        , androidx.recyclerview.widget.RecyclerView ItemList
        , android.widget.TextView EmptyText
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , android.widget.RelativeLayout FooterLayout
        , android.widget.TextView TimeText
        , android.widget.TextView DurationText
        , android.widget.TextView CaloriesText
        , android.view.View BottomDivider
        , com.google.android.material.card.MaterialCardView ActionCard
        , android.widget.TextView ActionText
        , com.google.android.material.card.MaterialCardView SecondaryCard
        , android.widget.TextView SecondaryText
        , android.widget.RelativeLayout ContentLayout
        , android.widget.TextView NotesText
        , android.widget.TextView StatusText
        , android.widget.TextView FooterText
        ) {
        // super runs first, as Java requires, and the 23 references are then stored in parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = Divider;
        // The proxy is stored as it was received. The subclass links it back to this binding after
        // this constructor returns.
        this.stubContainer = stubContainer;
        this.firstCard = HeaderLayout;
        this.titleText = TitleText;
        this.subtitleText = SubtitleText;
        this.dateText = DateText;
        this.summaryCard = SummaryCard;
        this.itemList = ItemList;
        this.emptyText = EmptyText;
        this.fragmentContainer = fragmentContainer;
        this.secondCard = FooterLayout;
        this.timeText = TimeText;
        this.durationText = DurationText;
        this.caloriesText = CaloriesText;
        this.secondDivider = BottomDivider;
        this.personalBestsCard = ActionCard;
        this.firstCardUnitText = ActionText;
        this.strengthProgressCard = SecondaryCard;
        this.secondCardUnitText = SecondaryText;
        this.thirdCard = ContentLayout;
        this.notesText = NotesText;
        this.statusText = StatusText;
        // Each field is a plain reference copy, so the binding and the layout share the same view
        // objects.
        this.thirdCardUnitText = FooterText;
    }
}
