/*
 * Builds a daily step-goal screen from resource IDs and values held by the caller: an icon, a
 * title, an optional banner that bolds the step figure, one input widget, and an action button
 * below the scrolling content. The `enabled` flag chooses between a steps counter and a selection
 * list. The caller owns the step count and the selected index and receives every change through
 * the callbacks. The only state kept here is whether the action button is enabled, which effects
 * inside the chosen branch set after composition.
 */
package app.steps

import com.zalvoza.lorlera.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.buttons.drawActionButton
import app.ui.theme.ColorPalette

/**
 * A null `selectedIndex` means nothing is picked yet. A `stepsPerDay` of zero or less hides the
 * banner.
 */
@Composable
fun SelectionStepper(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes stepsPerDayTextRes: Int,
    @DrawableRes iconRes: Int,
    @StringRes actionTextRes: Int,
    stepsPerDay: Int,
    selectedIndex: Int?,
    enabled: Boolean,

    selectionOptions: List<com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel.SelectionOption>,
    onSelectionClick: (Int) -> Unit,

    steps: Int,
    onStepsIncrement: () -> Unit,
    onStepsDecrement: () -> Unit,

    onActionClick: () -> Unit
) {
    // Starts false, so the button is disabled until one of the two effects below has run. Only
    // those effects write it.
    var enableButton by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 gives the list all the height the button column does not use. This keeps the
        // button at the bottom and scrolls only the content above it.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon
            item {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = modifier
                )
            }

            // Title
            item {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
            }

            // Steps per day info, shown only when stepsPerDay > 0
            if (stepsPerDay > 0) {
                item {
                    // The resource string needs a format specifier that takes `stepsPerDay`.
                    // `String.format` uses the default locale here.
                    val fullStr = String.format(stringResource(stepsPerDayTextRes), stepsPerDay)
                    // If the formatted text lacks the number, start is -1 and no bold span is
                    // added.
                    val start = fullStr.indexOf(stepsPerDay.toString())
                    // Example: with "Aim for 8000 steps per day", start is 8 and the span length
                    // is 18, so end is 26, the full length. The `coerceAtMost` clamp stops the
                    // span running past a shorter string. `indexOf` finds the first match, so the
                    // same digits earlier in the text would move the bold there.
                    val end = (start + (stepsPerDay.toString() + " steps per day").length)
                        .coerceAtMost(fullStr.length)

                    val annotatedStr = buildAnnotatedString {
                        append(fullStr)
                        if (start >= 0) {
                            addStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold),
                                start = start,
                                end = end
                            )
                        }
                    }

                    // A rounded, tinted banner: an icon on the left, and the text taking the rest
                    // of the width through `weight(1f)`.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                ColorPalette.swatch10,
                                shape = RoundedCornerShape(8.dp)
                            )
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_widget),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .align(Alignment.CenterVertically),
                            tint = ColorPalette.swatch12
                        )
                        Text(
                            annotatedStr,
                            modifier = Modifier
                                .padding(16.dp)
                                .weight(1f),
                            color = ColorPalette.swatch12,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }

            // --- Content: StepsCounter if enabled, else SelectionList ---
            item {
                // Exactly one input widget is composed, and each branch has its own effect that
                // sets the button state.
                if (enabled) {
                    // Always enable the button when StepsCounter is active
                    LaunchedEffect(Unit) { enableButton = true }

                    Spacer(Modifier.height(16.dp))
                    // The `Unit` key runs the effect once each time this branch enters
                    // composition. Switching back from the list therefore turns the button on
                    // again.
                    StepsCounter(
                        steps = steps,
                        onIncrement = onStepsIncrement,
                        onDecrement = onStepsDecrement
                    )
                } else {
                    // Enable button only when a selection exists
                    LaunchedEffect(selectedIndex) {
                        // Keyed on `selectedIndex`, so the effect runs again on every selection
                        // change and on entering the branch. A null index disables the button.
                        enableButton = (selectedIndex != null)
                    }
                    SelectionList(
                        options = selectionOptions,
                        selectedIndex = selectedIndex,
                        onSelectionClick = onSelectionClick,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }

        // This column sits outside the LazyColumn, so the button stays fixed instead of scrolling
        // away with the content.
        Column(verticalArrangement = Arrangement.Bottom) {
            Spacer(Modifier.height(16.dp))
            // The button's enabled state follows `enableButton`. Because the effects write it
            // after composition, a change appears on the next recomposition.
            drawActionButton(
                text = stringResource(actionTextRes),
                enabled = enableButton,
                onClick = onActionClick
            )
        }
    }
}
