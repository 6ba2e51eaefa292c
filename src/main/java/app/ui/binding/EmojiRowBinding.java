/*
 * Abstract holder for the views of a row layout: a LinearLayout root, a divider, two plain
 * TextViews and five EmojiTextViews. It declares no variables and no inflate helpers. Subclasses
 * such as EmojiListItemBinding map the view tree and pass each view to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.google.android.material.divider.MaterialDivider;

public abstract class EmojiRowBinding extends ViewDataBinding {
  public final EmojiTextView countText;

  public final MaterialDivider divider;

  public final EmojiTextView dueText;

  public final EmojiTextView notesText;

  public final TextView nameText;

  public final LinearLayout rootLayout;

  public final EmojiTextView streakText;

  public final TextView subtitleText;

  public final EmojiTextView valueText;

  /**
   * Parameters come in a different order from the field declarations, so subclasses must pass them
   * in this order: name, subtitle, divider, then the notes, due, streak, count and value texts,
   * then the LinearLayout.
   */
  protected EmojiRowBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, MaterialDivider paramMaterialDivider, EmojiTextView paramTextView3, EmojiTextView paramTextView4, EmojiTextView paramTextView5, EmojiTextView paramTextView6, EmojiTextView paramTextView7, LinearLayout paramLinearLayout) {
    super(paramObject, paramView, paramInt);
    this.nameText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.divider = paramMaterialDivider;
    this.notesText = paramTextView3;
    this.dueText = paramTextView4;
    this.streakText = paramTextView5;
    this.countText = paramTextView6;
    this.valueText = paramTextView7;
    this.rootLayout = paramLinearLayout;
  }
}
