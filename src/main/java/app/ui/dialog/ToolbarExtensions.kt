package app.ui.dialog

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.lorlera.R

// The Kotlin source of makeTransparent, setToolbarTitle and setHabitToolbarTitle in ToolbarExtensionsKt.java (a
// decompiled copy that Kotlin callers cannot call as extensions); behaviour and comments follow
// that file.

/**
 * Uses the platform's transparent colour, so only the background changes; the title and icon
 * keep their colours.
 */
fun MaterialToolbar.makeTransparent() {
    setBackgroundColor(context.getColor(android.R.color.transparent))
}

/**
 * Always makes the toolbar visible, even for an empty title. If a navigation icon exists, it
 * is tinted with the title colour.
 */
fun MaterialToolbar.setToolbarTitle(title: String, titleColor: Int, centered: Boolean) {
    // Set visible
    visibility = View.VISIBLE
    // Set title
    this.title = title
    isTitleCentered = centered
    // Set title color
    setTitleTextColor(titleColor)
    // Set icon color
    val icon = navigationIcon
    if (icon != null) {
        // BlendMode color filters exist only from API 29 (Q). Older devices use the PorterDuff
        // overload, which has the same SRC_IN effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SRC_IN keeps the icon's shape and replaces its colours with titleColor.
            icon.colorFilter = BlendModeColorFilter(titleColor, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            icon.setColorFilter(titleColor, PorterDuff.Mode.SRC_IN)
        }
    }
}

fun MaterialToolbar.setHabitToolbarTitle(habitTask: HabitTask) {
    // Switching on a null type throws NullPointerException. Every branch uses white and a
    // centred title, and only the text differs. Unknown types still show the toolbar, with an
    // empty title.
    val title = when (habitTask.type) {
        HabitType.MOVEMENT -> context.getString(R.string.movement)
        HabitType.NUTRITION -> context.getString(R.string.nutrition)
        HabitType.MINDFULNESS -> context.getString(R.string.mindfulness)
        HabitType.RECOVERY -> context.getString(R.string.recovery)
        // No title
        else -> ""
    }
    setToolbarTitle(title, context.getColor(R.color.white), true)
}

/** setHabitToolbarTitle for callers that pass the toolbar as the first argument. */
object HabitToolbar {
    fun bind(toolbar: MaterialToolbar, habitTask: HabitTask) = toolbar.setHabitToolbarTitle(habitTask)
}
