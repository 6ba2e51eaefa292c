/*
 * Abstract binding for a chart card. It exposes an icon, a title, a subtitle, an emoji label, a
 * container layout and a bar chart as final fields, plus a bindable list of entries. Callers get
 * an instance through inflate, which builds the card from its layout resource and returns the
 * binding the data binding runtime creates for it. A concrete subclass supplies setEntries.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.widget.EmojiTextView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChartCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chartIcon;
    @NonNull
    public final TextView chartTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emojiProgressConstraintLayout;
    @NonNull
    public final EmojiTextView emojiLabel;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    @NonNull
    public final TextView chartSubtitle;
    /**
     * A raw List with no element type, so nothing here checks what the entries are. From outside
     * it changes only through setEntries.
     */
    @Bindable
    protected List entries;

    protected ChartCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView chartIcon
        , android.widget.TextView chartTitle
        , androidx.constraintlayout.widget.ConstraintLayout chartContainer
        , androidx.emoji2.widget.EmojiTextView emojiLabel
        , com.github.mikephil.charting.charts.BarChart barChart
        , android.widget.TextView chartSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartIcon = chartIcon;
        this.chartTitle = chartTitle;
        // The chartContainer argument is stored in emojiProgressConstraintLayout, so callers reach
        // the container only under that field name.
        this.emojiProgressConstraintLayout = chartContainer;
        this.emojiLabel = emojiLabel;
        this.barChart = barChart;
        this.chartSubtitle = chartSubtitle;
    }
    public abstract void setEntries(@Nullable List entries);

    @NonNull
    public static ChartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Passes the application-wide default binding component, which is null unless one was
        // registered.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout resource binds to a ChartCardBinding subtype.
        // attachToRoot has its usual LayoutInflater meaning.
        return (ChartCardBinding) ViewDataBinding.inflateInternal(inflater, 2131559187, container, attachToRoot, component);
    }
}
