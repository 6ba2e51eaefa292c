/*
 * Abstract binding for an exercise item layout that exposes twenty views as public final fields,
 * from cards and guidelines to a media3 PlayerView and a FragmentContainerView. It also holds a
 * WorkoutViewModel slot. Subclasses build it from a mapped view array and must implement
 * setViewModel, and callers attach it to an existing view through the bind overloads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;

import app.workout2.WorkoutViewModel;

public abstract class ExerciseItemBinding3 extends ViewDataBinding {

  public final ImageView closeIcon;

  public final ConstraintLayout rootLayout;

  public final MaterialCardView primaryCard;

  public final TextView titleText;

  public final ImageView iconImage;

  public final MaterialCardView loadingNote;

  public final MaterialCardView exerciseLeftThird;

  public final MaterialCardView exerciseLeftThirdInfo;

  public final TextView subtitleText;

  public final TextView durationText;

  public final PlayerView exoplayerVideo;

  public final FragmentContainerView fragmentContainer;

  public final Guideline startGuideline;

  public final Barrier contentBarrier;

  public final ImageView infoIcon;

  public final Guideline endGuideline;

  public final LinearLayout actionsLayout;

  public final TextView statusText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Written by a subclass's setViewModel and read back when that subclass rebinds.
   */
  protected WorkoutViewModel viewModel;

  /**
   * Arguments are stored by position, not by parameter name. thumbnailImage becomes closeIcon;
   * firstCard, secondCard and thirdCard become loadingNote, exerciseLeftThird and
   * exerciseLeftThirdInfo; playerView becomes exoplayerVideo; endIcon becomes infoIcon; and
   * trailingText becomes statusText. A subclass must pass views in exactly this order.
   */
  protected ExerciseItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, ConstraintLayout rootLayout, MaterialCardView primaryCard,
      TextView titleText, ImageView iconImage, MaterialCardView firstCard,
      MaterialCardView secondCard, MaterialCardView thirdCard, TextView subtitleText,
      TextView durationText, PlayerView playerView, FragmentContainerView fragmentContainer,
      Guideline startGuideline, Barrier contentBarrier, ImageView endIcon, Guideline endGuideline,
      LinearLayout actionsLayout, TextView trailingText, ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = thumbnailImage;
    this.rootLayout = rootLayout;
    this.primaryCard = primaryCard;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.loadingNote = firstCard;
    this.exerciseLeftThird = secondCard;
    this.exerciseLeftThirdInfo = thirdCard;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.exoplayerVideo = playerView;
    this.fragmentContainer = fragmentContainer;
    this.startGuideline = startGuideline;
    this.contentBarrier = contentBarrier;
    this.infoIcon = endIcon;
    this.endGuideline = endGuideline;
    this.actionsLayout = actionsLayout;
    this.statusText = trailingText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @NonNull
  public static ExerciseItemBinding3 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The one-argument overload always forwards a null component.
    return bind(view, null);
  }

  public static ExerciseItemBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the fixed layout identifier, so the view must
    // have been inflated from that layout.
    return (ExerciseItemBinding3) bind(component, view, 2131558845);
  }
}
