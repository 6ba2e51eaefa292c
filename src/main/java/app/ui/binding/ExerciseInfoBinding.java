package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo;

/**
 * Abstract binding over an exercise-info layout. It exposes eleven views as public fields and
 * holds one ExerciseInfo variable; a subclass decides which of those views setInfo updates. bind
 * attaches the binding to a root that is already inflated.
 */
public abstract class ExerciseInfoBinding extends ViewDataBinding {

  public final MaterialCardView card;
  public final ImageView thumbnail;
  public final TextView title;
  public final PlayerView player;
  public final ImageView icon;
  public final MaterialCardView footerCard;
  public final ImageView footerIcon;
  public final TextView subtitle;
  public final MaterialCardView actionCard;
  public final TextView duration;
  public final TextView caption;
  /**
   * Written by the subclass's setInfo and read when its bindings execute.
   */
  protected ExerciseInfo info;

  protected ExerciseInfoBinding(Object component, View root
      , int localFieldCount
      , MaterialCardView card
      , ImageView thumbnail
      , TextView title
      , PlayerView player
      , ImageView icon
      , MaterialCardView footerCard
      , ImageView footerIcon
      , TextView subtitle
      , MaterialCardView actionCard
      , TextView duration
      , TextView caption
      ) {
    super(component, root, localFieldCount);
    this.card = card;
    this.thumbnail = thumbnail;
    this.title = title;
    this.player = player;
    this.icon = icon;
    this.footerCard = footerCard;
    this.footerIcon = footerIcon;
    this.subtitle = subtitle;
    this.actionCard = actionCard;
    this.duration = duration;
    this.caption = caption;
  }

  public static ExerciseInfoBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the two-argument overload.
    return bind(root, null);
  }

  public static ExerciseInfoBinding bind(View root, Object component) {
    // Resolves the binding for root from the fixed layout id.
    return (ExerciseInfoBinding) ViewDataBinding.bind(component, root, 2131558787);
  }

  public abstract void setInfo(ExerciseInfo info);
}
