/*
 * Renders one day of a habit calendar. DayCell draws a clickable day label over a filled circle,
 * with colours set by whether the date is selected, today, or both, and places StreakBar
 * underneath. StreakBar clears the streak's before and after flags at month edges (only when a
 * display mode is given) and on Sundays and Saturdays. It then draws two half-width bars from
 * those flags and centres DayTypeIcon over them. DayTypeIcon maps each day type, or null, to a
 * drawable shown at 20dp through MediatorHelper.
 */
package app.calendar

import com.zalvoza.lorlera.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalvoza.core.data.model.habits.HabitDayType
import com.zalvoza.core.data.model.habits.StreakState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import com.kizitonwose.calendar.core.DayPosition as DisplayMode
import app.icon.MediatorHelper
import app.ui.theme.ColorPalette

@Composable
fun DayCell(
    date: LocalDate,
    selection: LocalDate?, 
    monthYear: DisplayMode? = null,
    streakState: StreakState?,
    onDayClick: (LocalDate) -> Unit
) {
    // Only the month-date mode (or no mode at all) draws a cell
    if (monthYear != null && monthYear != DisplayMode.MonthDate) return

    // Keyed on date, so a new date replaces the held value; the click handler and every comparison
    // below read this value.
    val day by remember(date) { 
        mutableStateOf(date) 
    }

    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = 8.dp)
            .clickable {
                onDayClick(day)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "E" gives the short weekday text, of which only the first character is kept, so Monday
        // shows as "M" in English. "d" gives the unpadded day of the month, so the 5th shows as
        // "5".
        val weekDayMod = DateTimeFormatter.ofPattern("E")
        val dayMod = DateTimeFormatter.ofPattern("d")

        // With a mode the day number is shown, otherwise the weekday's first letter
        val monthStr = if (monthYear != null)
            dayMod.format(day)
        else
            weekDayMod.format(day)
                .first().toString()

        // The combined case must be tested first, or a selected today would fall into the
        // selected-only branch. Selected and today gives swiss_red_orange, selected alone gives
        // calendar_swatch02, and anything else gives smoke_light.
        val borderColor = if (day == selection && day == LocalDate.now()) {
            colorResource(id = R.color.swiss_red_orange)
        } else if (day == selection) {
            colorResource(id = R.color.calendar_swatch02)
        } else {
            colorResource(id = R.color.smoke_light)
        }
        val textStyle = MaterialTheme.typography.bodySmall

        // Branch order differs from the circle colour above: selection wins over today, so a
        // selected today uses ColorPalette.swatch02. The result is passed as the Text colour.
        val dayBackground = when {
            day == selection -> ColorPalette.swatch02
            day == LocalDate.now() -> colorResource(id = R.color.swiss_red_orange)
            else -> colorResource(id = R.color.transparent)
        }

        Text(
            modifier = Modifier
                .padding(0.dp)
                .drawBehind {
                    // With no radius given, the circle fills half the smaller side of the drawn
                    // area. Because the 3dp padding is applied after drawBehind, that area
                    // includes the padding, so the circle surrounds the text with a margin.
                    drawCircle(color = borderColor)
                }
                .padding(3.dp),
            text = monthStr,
            color = dayBackground,
            textAlign = TextAlign.Center,
            style = textStyle,
        )

        // The mode is passed as horizontal, so month-edge trimming only happens when a mode was
        // given.
        StreakBar(date = date, streak = streakState, horizontal = monthYear)
    }
}

@Composable
fun StreakBar(modifier: Modifier = Modifier, date: LocalDate, streak: StreakState?, horizontal: DisplayMode? = null) {
    // The streak line does not run past the edges of the month
    val checkPoint = if (horizontal != null) {
        // The leap-year flag makes February end correctly, e.g. on 29 Feb 2024, length(true) is
        // 29, so lastDay is true.
        val firstDay = date.dayOfMonth == 1
        val lastDay = date.dayOfMonth == date.month.length(date.isLeapYear)
        // copy changes only the named flag and keeps the type. A null streak stays null through
        // every step.
        val start = if (firstDay) streak?.copy(extendsBefore = false) else streak
        if (lastDay) start?.copy(extendsAfter = false) else start
    } else {
        streak
    }

    // Nor past the edges of the week
    val first = if (date.dayOfWeek == DayOfWeek.SUNDAY) {
        checkPoint?.copy(extendsBefore = false)
    } else checkPoint

    val final = if (date.dayOfWeek == DayOfWeek.SATURDAY) {
        first?.copy(extendsAfter = false)
    } else first

    Box(
        modifier = modifier
            .wrapContentSize()
            .padding(vertical = 8.dp)
    ) {
        // Equal weights split the width in half: the left bar reflects extendsBefore and the right
        // bar extendsAfter. A false or null flag gives the invisible colour.
        Row {
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = 20.dp,
                color = colorResource(
                    id = if (final?.extendsBefore == true) R.color.vermillion_plant else R.color.invisible
                )
            )
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = 20.dp,
                color = colorResource(
                    id = if (final?.extendsAfter == true) R.color.vermillion_plant else R.color.invisible
                )
            )
        }

        // Placed after the bars in the Box, so the icon draws on top of them, centred.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DayTypeIcon(final?.type)
        }
    }
}

@Composable
fun DayTypeIcon(dayType: HabitDayType?) {
    // This when has no else, so a new HabitDayType value fails to compile until it is mapped here.
    // Null shows the plain streak drawable.
    val drawableResId = when (dayType) {
        null -> R.drawable.streak
        HabitDayType.COMPLETED_WORKOUT -> R.drawable.workout_success
        HabitDayType.INCOMPLETE_IN_DANGER -> R.drawable.workout_danger
        HabitDayType.INCOMPLETE_BROKEN -> R.drawable.workout_broken
        HabitDayType.UPCOMING_WORKOUT -> R.drawable.workout
        HabitDayType.FROZEN -> R.drawable.streak_frozen
        HabitDayType.INCOMPLETE_IN_DANGER_STEPS -> R.drawable.steps_goal_danger
        HabitDayType.INCOMPLETE_BROKEN_STEPS -> R.drawable.steps_goal_broken
        HabitDayType.COMPLETED_STEPS -> R.drawable.steps_goal_achieved
        HabitDayType.UPCOMING_STEPS, HabitDayType.INCOMPLETE_STEPS -> R.drawable.steps_goal_upcoming
        HabitDayType.COMPLETED_STEPS_AND_WORKOUT -> R.drawable.workout_and_steps
        HabitDayType.COMPLETED_REST -> R.drawable.rest_success
        HabitDayType.UPCOMING_REST, HabitDayType.UNKNOWN -> R.drawable.rest_upcoming
    }

    MediatorHelper(
        resId = drawableResId,
        modifier = Modifier.size(20.dp)
    )
}
