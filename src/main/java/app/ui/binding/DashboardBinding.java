/*
 * Gives typed access to every view of a summary layout bound to a WorkoutSummaryViewModel. It
 * includes seven MaterialCardViews with their dividers, text views for values, ranges and notes,
 * two RecyclerViews, a LineChart, the ConstraintLayout helpers and two nested bindings
 * (ErrorStateBinding and LevelDetailsBinding). The protected constructor takes 54 views and copies
 * each into a final field, several under a different name from its parameter. Two variables, the
 * view model and a header string, are declared here but set through abstract setters that a
 * subclass implements. bind attaches to a view that is already inflated instead of inflating a new
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.workout4.WorkoutSummaryViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

public abstract class DashboardBinding extends ViewDataBinding {


    public final TextView amountView;
    public final ImageView arrowDownView;
    public final ImageView arrowUpView;
    public final TextView averageView;
    /**
     * The seven card fields are filled out of order: cardOne becomes caloriesCard, cardTwo
     * detailedSummaryCard, cardThree durationCard, cardFour heartRateCard, cardFive
     * musclesUsedCard, cardSix personalBestsCard and cardSeven pointsDetailsCard.
     */
    public final MaterialCardView musclesUsedCard;
    public final MaterialCardView heartRateCard;
    public final MaterialCardView caloriesCard;
    public final MaterialCardView pointsDetailsCard;
    public final MaterialCardView personalBestsCard;
    public final MaterialCardView durationCard;
    public final MaterialCardView detailedSummaryCard;
    public final TextView captionView;
    public final TextView detailView;
    public final TextView extraThreeView;
    public final TextView extraTwoView;
    public final TextView extraView;
    public final TextView footerView;
    public final TextView maxView;
    public final TextView minView;
    public final TextView noteTwoView;
    public final TextView noteView;
    public final TextView labelTwo;
    public final TextView labelView;
    public final TextView percentView;
    public final TextView rangeTwoView;
    public final TextView rangeView;
    public final TextView ratioView;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final ConstraintLayout rootLayout;
    public final Barrier sectionBarrier;
    /**
     * group holds the sectionGroup parameter.
     */
    public final Group group;
    public final Guideline sectionGuideline;
    /**
     * thirdCard and userNotesCard are RelativeLayouts, not cards, and are set from layoutOne and
     * layoutTwo. layoutThree keeps its name.
     */
    public final RelativeLayout thirdCard;
    public final RelativeLayout layoutThree;
    public final RelativeLayout userNotesCard;
    public final View separatorView;
    /**
     * These two are nested bindings for included layouts, so their views are reached through them.
     * levelInclude is set from the stateInclude parameter.
     */
    public final ErrorStateBinding summaryInclude;
    public final LevelDetailsBinding levelInclude;
    public final TextView statusTwoView;
    public final TextView statusView;
    /**
     * The six dividers map as follows: dividerView to detailedSummaryDivider, dividerTwo to
     * heartRateDivider, dividerThree to musclesUsedDivider, dividerFour to personalBestsDivider,
     * dividerFive to pointsDivider and dividerSix to userNotesDivider.
     */
    public final View userNotesDivider;
    public final View musclesUsedDivider;
    public final View heartRateDivider;
    public final View detailedSummaryDivider;
    public final View pointsDivider;
    public final View personalBestsDivider;
    public final TextView subtitleView;
    /**
     * heartRateChart holds the trendChart parameter.
     */
    public final LineChart heartRateChart;
    public final TextView trendView;
    public final TextView titleView;
    /**
     * thirdCardUnitText comes from valueLabel, and thirdCardText from valueTwo.
     */
    public final TextView thirdCardUnitText;
    public final ImageView iconView;
    public final TextView thirdCardText;
    /**
     * Stored state for the two layout variables. It is protected, so subclasses and this package
     * can reach it, and nothing in this class writes it.
     */
    protected WorkoutSummaryViewModel viewState;
    protected String headerText;
    /**
     * Many parameters share a type (TextView, View, MaterialCardView), so passing arguments in the
     * wrong order still compiles. The caller must match this parameter list exactly, or views land
     * in the wrong fields.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView labelView
        , RelativeLayout layoutOne
        , TextView amountView
        , TextView percentView
        , TextView ratioView
        , MaterialCardView cardOne
        , View dividerView
        , TextView valueLabel
        , TextView captionView
        , RelativeLayout layoutTwo
        , TextView minView
        , TextView maxView
        , TextView averageView
        , ErrorStateBinding summaryInclude
        , Group sectionGroup
        , Guideline sectionGuideline
        , Barrier sectionBarrier
        , MaterialCardView cardTwo
        , LineChart trendChart
        , View separatorView
        , TextView trendView
        , ImageView arrowUpView
        , ImageView arrowDownView
        , MaterialCardView cardThree
        , View dividerTwo
        , ImageView iconView
        , TextView labelTwo
        , TextView valueTwo
        , TextView rangeView
        , TextView rangeTwoView
        , MaterialCardView cardFour
        , View dividerThree
        , RecyclerView recyclerOne
        , TextView detailView
        , MaterialCardView cardFive
        , View dividerFour
        , RecyclerView recyclerTwo
        , TextView footerView
        , MaterialCardView cardSix
        , TextView noteView
        , TextView noteTwoView
        , RelativeLayout layoutThree
        , TextView extraView
        , TextView extraTwoView
        , TextView extraThreeView
        , LevelDetailsBinding stateInclude
        , View dividerFive
        , MaterialCardView cardSeven
        , View dividerSix
        , TextView statusView
        , TextView statusTwoView
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.thirdCard = layoutOne;
        this.amountView = amountView;
        this.percentView = percentView;
        this.ratioView = ratioView;
        this.caloriesCard = cardOne;
        this.detailedSummaryDivider = dividerView;
        this.thirdCardUnitText = valueLabel;
        this.captionView = captionView;
        this.userNotesCard = layoutTwo;
        this.minView = minView;
        this.maxView = maxView;
        this.averageView = averageView;
        this.summaryInclude = summaryInclude;
        this.group = sectionGroup;
        this.sectionGuideline = sectionGuideline;
        this.sectionBarrier = sectionBarrier;
        this.detailedSummaryCard = cardTwo;
        this.heartRateChart = trendChart;
        this.separatorView = separatorView;
        this.trendView = trendView;
        this.arrowUpView = arrowUpView;
        this.arrowDownView = arrowDownView;
        this.durationCard = cardThree;
        this.heartRateDivider = dividerTwo;
        this.iconView = iconView;
        this.labelTwo = labelTwo;
        this.thirdCardText = valueTwo;
        this.rangeView = rangeView;
        this.rangeTwoView = rangeTwoView;
        this.heartRateCard = cardFour;
        this.musclesUsedDivider = dividerThree;
        this.recyclerOne = recyclerOne;
        this.detailView = detailView;
        this.musclesUsedCard = cardFive;
        this.personalBestsDivider = dividerFour;
        this.recyclerTwo = recyclerTwo;
        this.footerView = footerView;
        this.personalBestsCard = cardSix;
        this.noteView = noteView;
        this.noteTwoView = noteTwoView;
        this.layoutThree = layoutThree;
        this.extraView = extraView;
        this.extraTwoView = extraTwoView;
        this.extraThreeView = extraThreeView;
        this.levelInclude = stateInclude;
        this.pointsDivider = dividerFive;
        this.pointsDetailsCard = cardSeven;
        this.userNotesDivider = dividerSix;
        this.statusView = statusView;
        this.statusTwoView = statusTwoView;
        this.rootLayout = rootLayout;
    }
    /**
     * Abstract; the concrete subclass decides how a new view state is stored and when the views
     * refresh.
     */
    public abstract void setViewState(WorkoutSummaryViewModel viewState);

    public abstract void setHeaderText(String headerText);

    /**
     * The result of getDefaultComponent is discarded, and a null component is passed on.
     */
    public static DashboardBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static DashboardBinding bind(View view, Object component) {
        // ViewDataBinding.bind returns the binding for this view under the fixed layout id. The
        // cast throws if that binding is of another type.
        return ((DashboardBinding) ViewDataBinding.bind(component, view, 2131558851));
    }
}
