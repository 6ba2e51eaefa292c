/*
 * Styles a MaterialToolbar. makeTransparent clears its background to the platform transparent
 * colour. setToolbarTitle makes the toolbar visible, sets title and centering, and applies one
 * colour to both the title text and the navigation icon. setHabitToolbarTitle chooses the title
 * string from a habit task's type and always uses centered white text.
 */
package app.ui.dialog;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvoza.lorlera.R;
import com.zalvoza.core.data.model.habits.HabitTask;

import android.graphics.BlendModeColorFilter;

public abstract class ToolbarExtensionsKt {
    public static final void makeTransparent(com.google.android.material.appbar.MaterialToolbar $this$makeTransparent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$makeTransparent, "<this>");
        // The colour is resolved through the toolbar's own context.
        $this$makeTransparent.setBackgroundColor($this$makeTransparent.getContext().getColor(android.R.color.transparent));
    }

    public static final void setToolbarTitle(com.google.android.material.appbar.MaterialToolbar $this$setToolbarTitle,
                                             String title, int titleColor, boolean centered) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setToolbarTitle, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        // Set visible
        $this$setToolbarTitle.setVisibility(View.VISIBLE);
        // Set title
        $this$setToolbarTitle.setTitle(title);
        // Centering is applied on every call, so a toolbar reused elsewhere does not keep an
        // earlier setting.
        $this$setToolbarTitle.setTitleCentered(centered);
        // Set title color
        $this$setToolbarTitle.setTitleTextColor(titleColor);
        // Set icon color
        Drawable icon = $this$setToolbarTitle.getNavigationIcon();
        // A toolbar without a navigation icon only gets its title coloured.
        if (icon != null) {
            // BlendModeColorFilter exists only from API 29; older versions use the PorterDuff
            // overload. Both use SRC_IN, so the icon keeps its shape and takes titleColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon.setColorFilter(new BlendModeColorFilter(titleColor, BlendMode.SRC_IN));
            } else {
                icon.setColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static final void setHabitToolbarTitle(com.google.android.material.appbar.MaterialToolbar $this$setHabitToolbarTitle,
                                                  HabitTask habitTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setHabitToolbarTitle, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(habitTask, "habitTask");
        // A null type throws here because switching on a null enum raises NullPointerException;
        // the known types differ only in their title string.
        switch (habitTask.getType()) {
            case MOVEMENT:
                setToolbarTitle($this$setHabitToolbarTitle,
                        $this$setHabitToolbarTitle.getContext().getString(R.string.movement),
                        $this$setHabitToolbarTitle.getContext().getColor(R.color.white),
                        true);
                break;
            case NUTRITION:
                setToolbarTitle($this$setHabitToolbarTitle,
                        $this$setHabitToolbarTitle.getContext().getString(R.string.nutrition),
                        $this$setHabitToolbarTitle.getContext().getColor(R.color.white),
                        true);
                break;
            case MINDFULNESS:
                setToolbarTitle($this$setHabitToolbarTitle,
                        $this$setHabitToolbarTitle.getContext().getString(R.string.mindfulness),
                        $this$setHabitToolbarTitle.getContext().getColor(R.color.white),
                        true);
                break;
            case RECOVERY:
                setToolbarTitle($this$setHabitToolbarTitle,
                        $this$setHabitToolbarTitle.getContext().getString(R.string.recovery),
                        $this$setHabitToolbarTitle.getContext().getColor(R.color.white),
                        true);
                break;
            // Any other type still shows the toolbar and tints its icon, just with an empty title.
            default:
                // No title
                setToolbarTitle($this$setHabitToolbarTitle,
                        "",
                        $this$setHabitToolbarTitle.getContext().getColor(R.color.white),
                        true);
                break;
        }
    }

}
