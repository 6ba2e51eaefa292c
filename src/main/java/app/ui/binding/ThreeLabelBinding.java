/*
 * Abstract holder for a layout with three TextViews, each paired with a settable string field. Its
 * inflate methods build the layout through ViewDataBinding.inflateInternal, and a subclass
 * implements the three setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLabelBinding extends ViewDataBinding {
  public final TextView firstLabel;

  /**
   * Each text field holds the last value given to its setter, for the subclass's rebind.
   */
  protected String firstText;

  public final TextView secondLabel;

  protected String secondText;

  public final TextView thirdLabel;

  protected String thirdText;

  protected ThreeLabelBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    this.firstLabel = paramTextView1;
    this.secondLabel = paramTextView2;
    this.thirdLabel = paramTextView3;
  }

  public static ThreeLabelBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // Fetches the default component but passes null on, so the overload below inflates without
    // one.
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }

  public static ThreeLabelBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // Attaches the root to paramViewGroup when paramBoolean is true; the cast assumes this
    // layout's binding is a ThreeLabelBinding.
    return (ThreeLabelBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, 2131559185, paramViewGroup, paramBoolean, paramObject);
  }

  public abstract void setFirstText(String paramString);

  public abstract void setSecondText(String paramString);

  public abstract void setThirdText(String paramString);
}
