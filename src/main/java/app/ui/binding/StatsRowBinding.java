/*
 * Abstract holder for a stats-row layout: a barrier, an icon, a divider view, a ConstraintLayout
 * container and four TextViews, with no variables. Its inflate methods build the layout through
 * ViewDataBinding.inflateInternal. HabitSummaryBinding is a subclass that fills these fields from
 * its mapped view array.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ConstraintLayout container;

  public final TextView countText;

  /**
   * Typed as a plain View rather than a divider widget.
   */
  public final View divider;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Parameter order differs from field order; subclasses must pass the barrier, icon, divider and
   * container, then the title, subtitle, value and count texts.
   */
  protected StatsRowBinding(Object paramObject, View paramView, int paramInt, Barrier paramBarrier, ImageView paramImageView, View paramView1, ConstraintLayout paramConstraintLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
    super(paramObject, paramView, paramInt);
    this.barrier = paramBarrier;
    this.icon = paramImageView;
    this.divider = paramView1;
    this.container = paramConstraintLayout;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.valueText = paramTextView3;
    this.countText = paramTextView4;
  }

  public static StatsRowBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // Fetches the default component but passes null on, so the overload below inflates with no
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }

  public static StatsRowBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // Attaches the root to paramViewGroup when paramBoolean is true; the cast assumes this
    // layout's binding is a StatsRowBinding.
    return (StatsRowBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, 2131559184, paramViewGroup, paramBoolean, paramObject);
  }
}
