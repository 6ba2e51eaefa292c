/*
 * Draws the Glance widget's week strip. weekRow reads the first seven HabitDay entries from
 * WidgetData and hands each to dayCell with a fixed letter; dayCell highlights the letter for
 * today and maps the day's state to a 24 dp dot drawable. A missing list, day or state all end up
 * as the empty dot. WidgetCard places the strip between the workout stats and the day text.
 */
package app.habit.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.habits.HabitDayType
import com.zalvoza.core.data.model.widget.WidgetData
import com.zalvoza.lorlera.R
import java.time.LocalDate
import theme.Palette

/**
 * Composables for the widget's week strip. One cell per day shows a day letter and an icon chosen
 * from that day's streak state.
 */

/**
 * Draws one day of the week: the letter on top and a 24dp state icon below. A null habitDay is
 * allowed and is drawn as an upcoming rest day.
 */
@Composable
fun dayCell(modifier: GlanceModifier, text: String, habitDay: HabitDay?) {
    // The cell takes the width its modifier gives; weekRow passes defaultWeight to each cell, so
    // the seven split the row evenly.
    Column(modifier, horizontalAlignment = Alignment.Start) {
        // Only the top and bottom padding of 4dp apply here.
        Row(GlanceModifier.padding(top = 4.dp, bottom = 4.dp).fillMaxWidth(), Alignment.Start) {
            // The letter uses the primary colour only when the day's date equals
            // LocalDate.now(), so exactly one cell is highlighted while the week
            // contains today. With a null habitDay the comparison is against null,
            // which is never equal, so the letter is muted.
            Text(text, style = TextStyle(color = if (habitDay?.date == LocalDate.now()) Palette.primary else Palette.muted), maxLines = 1)
        }
        // The icon row gets 4dp above and 8dp below, which leaves more space under the
        // icon than above the letter.
        Row(GlanceModifier.padding(top = 4.dp, bottom = 8.dp).fillMaxWidth(), Alignment.Start, Alignment.CenterVertically) {
            // A missing day and a missing state both fall through to null.
            val iconId = when (habitDay?.state?.type) {
                // A null type and UNKNOWN both show the upcoming-rest icon, the same
                // as a real UPCOMING_REST day.
                null, HabitDayType.UNKNOWN -> R.drawable.dot_empty
                // The when has no else, so it covers every HabitDayType value; adding a value
                // makes this expression fail to compile until it is mapped.
                HabitDayType.COMPLETED_WORKOUT -> R.drawable.dot_workout_completed
                HabitDayType.COMPLETED_REST -> R.drawable.dot_rest
                // A workout day at risk and a broken one get separate dots, and the steps states
                // below follow the same danger and broken split.
                HabitDayType.INCOMPLETE_IN_DANGER -> R.drawable.dot_workout_danger
                HabitDayType.INCOMPLETE_BROKEN -> R.drawable.dot_workout_broken
                HabitDayType.UPCOMING_WORKOUT -> R.drawable.dot_workout_upcoming
                HabitDayType.UPCOMING_REST -> R.drawable.dot_empty
                HabitDayType.FROZEN -> R.drawable.dot_frozen
                HabitDayType.COMPLETED_STEPS -> R.drawable.dot_steps_completed
                // UPCOMING_STEPS and INCOMPLETE_STEPS share the pending-steps icon.
                HabitDayType.UPCOMING_STEPS, HabitDayType.INCOMPLETE_STEPS -> R.drawable.dot_steps_upcoming
                // A day with both steps and workout done has a combined dot of its own, not either
                // single dot.
                HabitDayType.COMPLETED_STEPS_AND_WORKOUT -> R.drawable.dot_all_completed
                HabitDayType.INCOMPLETE_IN_DANGER_STEPS -> R.drawable.dot_steps_danger
                HabitDayType.INCOMPLETE_BROKEN_STEPS -> R.drawable.dot_steps_broken
            }
            // No tint is applied, so each drawable shows its own colors; the null content
            // description gives the dot no accessibility label.
            Image(ImageProvider(iconId), null, GlanceModifier.size(24.dp))
        }
    }
}

/**
 * Draws seven dayCells in a row. When the caller omits modifier, GlanceModifier is used instead.
 */
@Composable
fun weekRow(modifier: GlanceModifier = GlanceModifier, widgetData: WidgetData) {
    // The caller's modifier carries any padding; WidgetCard adds 8 dp above and below.
    Row(modifier, Alignment.Start, Alignment.CenterVertically) {
        // When habitDays is non-null it must hold at least seven entries, because
        // indexes 0 to 6 are read without a size check and a shorter list throws
        // IndexOutOfBoundsException. When it is null, all seven cells get a null day.
        val habitDays = widgetData.habitDays
        // The letters are fixed by position: index 0 is labelled "S" and is followed by M
        // T W T F S. The list must therefore be ordered to match these labels, since the
        // dates are never checked against them.
        dayCell(GlanceModifier.defaultWeight(), "S", habitDays?.get(0))
        dayCell(GlanceModifier.defaultWeight(), "M", habitDays?.get(1))
        dayCell(GlanceModifier.defaultWeight(), "T", habitDays?.get(2))
        dayCell(GlanceModifier.defaultWeight(), "W", habitDays?.get(3))
        dayCell(GlanceModifier.defaultWeight(), "T", habitDays?.get(4))
        dayCell(GlanceModifier.defaultWeight(), "F", habitDays?.get(5))
        // Entries past index 6 are never read, so a longer list shows only its first seven days.
        dayCell(GlanceModifier.defaultWeight(), "S", habitDays?.get(6))
    }
}
