/*
 * Static, stateless helpers that bind habit, sharing and streak data onto Android views. They pick
 * drawables and colors by habit type, show or hide views by step status or text content, and build
 * a sharing sentence from a user and a list of ids. Every method reads its Context from the view
 * it is given, so it can be called without other setup. buildSharingLabel is private and is used
 * only by bindSharingText.
 */
package app.habits;

import app.ui.dialog.DialogHelpersKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.achievements.StreakSummary;
import com.zalvoza.core.data.model.habits.HabitStepStatus;
import com.zalvoza.core.data.model.habits.HabitType;
import com.zalvoza.core.data.model.workout.sharing.SharingUser;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class HabitViewBindings {

    /**
     * Returns an empty string for a null or empty list. Otherwise it returns the list size, a
     * space, and one resource string for exactly one entry or another for more than one; for
     * example, three ids give "3 " plus the many-entry string.
     */
    private static String buildSharingLabel(Context context, List sharedUserIds) {
        String str = "";
        if (sharedUserIds != null) {
            int size = sharedUserIds.size();
            if (size != 0) {
                if (size != 1) {
                    str = sharedUserIds.size() + " " + context.getString(2132018071);
                } else {
                    str = sharedUserIds.size() + " " + context.getString(2132018139);
                }
            }
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    /**
     * Fills the whole layout with the background color that the dialog helpers give for the habit
     * type.
     */
    public static void setHabitBackground(ConstraintLayout constraintLayout, HabitType habiTypeEnum) {
        Context context = constraintLayout.getContext();
        constraintLayout.setBackgroundColor(DialogHelpersKt.getHabitTypeBackgroundColor(context, habiTypeEnum));
    }

    /**
     * MOVEMENT gets its own drawable only when str is non-null, and STEPS always gets its own;
     * both return early without any tint.
     */
    public static void bindHabitIcon(ImageView imageView, HabitType habiTypeEnum, String str) {
        if (habiTypeEnum == HabitType.MOVEMENT && str != null) {
            imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), 2131231394));
            return;
        }
        if (habiTypeEnum == HabitType.STEPS) {
            imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), 2131231390));
            return;
        }
        // This branch covers every other type, including MOVEMENT with a null str: a shared
        // drawable tinted with the habit type's background color.
        imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), 2131230911));
        Drawable background = imageView.getBackground();
        Context context = imageView.getContext();
        background.setTint(DialogHelpersKt.getHabitTypeBackgroundColor(context, habiTypeEnum));
    }

    /**
     * Uses getHabitTypeColor, not the background color that setHabitBackground and the icon tint
     * use.
     */
    public static void setCardColor(MaterialCardView materialCardView, HabitType habiTypeEnum) {
        Context context = materialCardView.getContext();
        materialCardView.setCardBackgroundColor(DialogHelpersKt.getHabitTypeColor(context, habiTypeEnum));
    }

    /**
     * 0 is VISIBLE and 8 is GONE. Blank text such as "  " hides the view just as null does, and
     * the old text stays in place while the view is hidden.
     */
    public static void bindOptionalText(TextView textView, String str) {
        if (str != null && !StringsKt.isBlank(str)) {
            textView.setVisibility(0);
            textView.setText(str);
        } else {
            textView.setVisibility(8);
        }
    }

    /**
     * Does nothing when sharingUser is null, so any earlier text remains. Otherwise it builds the
     * first name plus the last-name initial, so "Ana" and "Lee" give "Ana L". That name and the
     * sharing label fill a two-argument format string, which is then parsed as HTML in legacy
     * mode.
     */
    public static void bindSharingText(TextView textView, SharingUser sharingUser, List sharedUserIds) {
        if (sharingUser != null) {
            Context context = textView.getContext();
            String firstName = sharingUser.getFirstName();
            String lastName = sharingUser.getLastName();
            // A null or empty last name prints as "null" in the concatenated text.
            Character chValueOf = lastName != null && !lastName.isEmpty() ? Character.valueOf(StringsKt.first(lastName)) : null;
            String str = firstName + " " + chValueOf;
            Object[] objArr = new Object[2];
            objArr[0] = str;
            Context context2 = textView.getContext();
            objArr[1] = buildSharingLabel(context2, sharedUserIds);
            String whoTheyAreSharingWith = context.getString(2132018330, objArr);
            textView.setText(Html.fromHtml(whoTheyAreSharingWith, 0));
        }
    }

    /**
     * The flag chooses between two fixed drawables for the background.
     */
    public static void setIconState(ImageView imageView, boolean z) {
        imageView.setBackground(z ? ContextCompat.getDrawable(imageView.getContext(), 2131231385) : ContextCompat.getDrawable(imageView.getContext(), 2131231386));
    }

    /**
     * Shows the image only for COMPLETED, while setPendingVisibility shows its text only for
     * NOT_COMPLETED; any other status hides both.
     */
    public static void setCompletedVisibility(ImageView imageView, HabitStepStatus habitStepStatusEnum) {
        imageView.setVisibility(habitStepStatusEnum == HabitStepStatus.COMPLETED ? 0 : 8);
    }

    public static void setPendingVisibility(TextView textView, HabitStepStatus habitStepStatusEnum) {
        textView.setVisibility(habitStepStatusEnum == HabitStepStatus.NOT_COMPLETED ? 0 : 8);
    }

    /**
     * Both branches load the same drawable and differ only in the tint color chosen by inDanger.
     * If loading returns null, setBackground(null) clears the background.
     */
    public static void setStreakBackground(LinearLayout linearLayout, StreakSummary streakSummary) {
        Drawable drawable;
        if (streakSummary.getInDanger()) {
            Drawable drawable2 = ContextCompat.getDrawable(linearLayout.getContext(), 2131231758);
            drawable = drawable2 != null ? drawable2 : null;
            if (drawable != null) {
                drawable.setTint(ContextCompat.getColor(linearLayout.getContext(), 2131099754));
            }
        } else {
            Drawable drawable3 = ContextCompat.getDrawable(linearLayout.getContext(), 2131231758);
            drawable = drawable3 != null ? drawable3 : null;
            if (drawable != null) {
                drawable.setTint(ContextCompat.getColor(linearLayout.getContext(), 2131099771));
            }
        }
        linearLayout.setBackground(drawable);
    }

    /**
     * Uses "day" only when the streak is exactly 1, so 0 gives "0 days". The text is the same in
     * both branches; inDanger picks only the start drawable, and the other three sides are
     * cleared.
     */
    public static void bindStreakText(TextView textView, StreakSummary streakSummary) {
        String daysPlural = streakSummary.getStreak() == 1 ? "day" : "days";
        if (streakSummary.getInDanger()) {
            textView.setText(streakSummary.getStreak() + " " + daysPlural);
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.getContext(), 2131231760), (Drawable) null, (Drawable) null, (Drawable) null);
            return;
        }
        textView.setText(streakSummary.getStreak() + " " + daysPlural);
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.getContext(), 2131231759), (Drawable) null, (Drawable) null, (Drawable) null);
    }
}
