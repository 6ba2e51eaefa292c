/*
 * Abstract binding for a layout with a title, a subtitle, a barrier, a chip group, a next button,
 * a root ConstraintLayout and an included error-state binding, plus a settable message. The
 * inflate methods build the layout through ViewDataBinding.inflateInternal with a fixed layout id.
 * ChipGroupBindingImpl fills the fields and implements setMessage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {
  public final TextView title;

  public final Barrier barrier;

  public final ChipGroup chipGroup;

  /**
   * Holds the last value given to setMessage; the subclass reads it during executeBindings.
   */
  protected String message;

  /**
   * Binding of the included layout, which carries its own views and bindings.
   */
  public final ErrorStateBinding errorState;

  public final Button nextButton;

  public final ConstraintLayout rootLayout;

  public final TextView subtitle;

  protected ChipGroupBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, Barrier paramBarrier, ChipGroup paramChipGroup, ErrorStateBinding paramErrorStateBinding, Button paramButton, ConstraintLayout paramConstraintLayout, TextView paramTextView2) {
    super(paramObject, paramView, paramInt);
    this.title = paramTextView1;
    this.barrier = paramBarrier;
    this.chipGroup = paramChipGroup;
    this.errorState = paramErrorStateBinding;
    this.nextButton = paramButton;
    this.rootLayout = paramConstraintLayout;
    this.subtitle = paramTextView2;
  }

  /**
   * Fetches the default component but passes null on, so the overload below inflates with no
   * component.
   */
  public static ChipGroupBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }

  public static ChipGroupBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // paramBoolean says whether to attach the inflated root to paramViewGroup; the cast assumes
    // this layout's binding is a ChipGroupBinding.
    return (ChipGroupBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, 2131558826, paramViewGroup, paramBoolean, paramObject);
  }

  /**
   * The subclass stores the string, sets a dirty bit and requests a rebind.
   */
  public abstract void setMessage(String paramString);
}
