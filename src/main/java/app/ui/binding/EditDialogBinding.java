/*
 * Holds typed references to the views of a two-card edit dialog, plus one bindable
 * EditSetViewModel. The views are cancel and save buttons and, for each card, an input layout, an
 * edit text, a value label and two action buttons. A subclass supplies setModel and the rebinding;
 * this class only receives the views through its constructor and keeps them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.workout.edit.EditSetViewModel;

public abstract class EditDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialCardView firstCard;

  /**
   * Unlike the first card, the second card has no label TextView here; only firstLabel exists.
   */
  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final MaterialButton firstAction;

  @NonNull
  public final MaterialButton firstSecondaryAction;

  @NonNull
  public final TextView firstValueLabel;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialButton secondAction;

  @NonNull
  public final MaterialButton secondSecondaryAction;

  @NonNull
  public final TextView secondValueLabel;

  @NonNull
  public final TextInputEditText secondEditText;

  @Bindable
  protected EditSetViewModel model;

  /**
   * Each view argument is stored unchanged in the field of the same name, and the first three go
   * straight to ViewDataBinding, where _localFieldCount sizes the table of observed fields.
   */
  protected EditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton saveButton, MaterialCardView firstCard,
      MaterialCardView secondCard, TextView firstLabel, TextInputLayout firstInputLayout,
      MaterialButton firstAction, MaterialButton firstSecondaryAction, TextView firstValueLabel,
      TextInputEditText firstEditText, TextInputLayout secondInputLayout,
      MaterialButton secondAction, MaterialButton secondSecondaryAction, TextView secondValueLabel,
      TextInputEditText secondEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstLabel = firstLabel;
    this.firstInputLayout = firstInputLayout;
    this.firstAction = firstAction;
    this.firstSecondaryAction = firstSecondaryAction;
    this.firstValueLabel = firstValueLabel;
    this.firstEditText = firstEditText;
    this.secondInputLayout = secondInputLayout;
    this.secondAction = secondAction;
    this.secondSecondaryAction = secondSecondaryAction;
    this.secondValueLabel = secondValueLabel;
    this.secondEditText = secondEditText;
  }

  /**
   * Abstract, and null is accepted; the implementing binding decides how setting or clearing the
   * model updates the views.
   */
  public abstract void setModel(@Nullable EditSetViewModel model);
}
