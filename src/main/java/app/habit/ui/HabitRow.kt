/*
 * Draws the card shared by onboarding, habit and steps rows: an optional status dot, a text column
 * of title, description, subtitle and push button, and an expand arrow for clickable rows. Callers
 * choose the content and whether the row is clickable; habitRow only arranges it. A tap on the
 * card reaches onClick with a view carrying layoutId as its transition name, and a tap on the push
 * button reaches onPushWorkoutClick. layoutId is both the card's layout id and that transition
 * name, so the two always agree.
 */
package app.habit.ui

import android.view.View
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.drawTonalIconButton
import app.ui.theme.CardComponents
import app.ui.theme.ColorPalette
import com.zalvoza.core.data.model.habits.HabitDotUiType

/**
 * Builds one habit card row. When the modifier is omitted Modifier is used, and an omitted
 * showPushWorkout hides the push button.
 */
@Composable
fun habitRow(
    modifier: Modifier = Modifier,
    layoutId: String,
    title: String,
    description: String?,
    subtitle: String?,
    showPushWorkout: Boolean = false,
    dotUiType: HabitDotUiType?,
    onClick: ((View) -> Unit)?,
    onPushWorkoutClick: () -> Unit
) {
    // The context is captured during composition because the click lambda runs outside it and
    // cannot read composition locals; it is needed there to build the ComposeView.
    val context = LocalContext.current
    // The indication is read here for the same reason and handed to clickable with the remembered
    // interaction source, so presses show the theme's indication.
    val indication = LocalIndication.current
    // The interaction source is remembered once per composition slot. If it were recreated on
    // every recomposition, an in-flight press or ripple would be lost.
    val interactionSource = remember { MutableInteractionSource() }
    // The same dimension resource is used for top and bottom padding. The layoutId is applied
    // before padding, so layout lookup by id sees the whole padded card.
    // Clicking is enabled only when onClick is non-null. Each click builds a fresh view and
    // passes it to onClick (see createComposeView).
    CardComponents.card(
        Modifier
            .layoutId(layoutId)
            .then(modifier)
            .padding(top = dimensionResource(2131165794), bottom = dimensionResource(2131165794))
            .fillMaxWidth()
            .clickable(interactionSource, indication, enabled = onClick != null) {
                // Hands a view named after the layout id to the click callback, for shared
                // transitions. A detached ComposeView is made for each click. It carries only the
                // transition name, which equals layoutId, and draws no content.
                val view = ComposeView(context)
                // The name is set before onClick runs, so the callback can read it at once.
                view.transitionName = layoutId
                // clickable is disabled when onClick is null, so this normally runs with a
                // callback present; the safe call turns any other case into a no-op.
                onClick?.invoke(view)
            },
        RoundedCornerShape(8.dp)
    ) {
        // Row: dot icon, text column and an optional expand arrow
        Row(Modifier.padding(16.dp).fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
            // A null dotUiType drops only the dot: the spacer below is still emitted, so the text
            // column keeps the same indent.
            if (dotUiType != null) {
                habitDotIcon(dotUiType)
            }
            Spacer(Modifier.width(dimensionResource(2131165793)))
            // The text column takes all leftover width (weight 1). The dot, the spacer and the
            // expand arrow keep their own sizes.
            Column(Modifier.weight(1f), Arrangement.Top, Alignment.Start) {
                // The title is capped at 2 lines and ellipsized.
                Text(title, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodyLarge)
                // The description, when present, gets spacing above and below and is capped at 2
                // lines. A null description emits nothing, and no spacer is left behind.
                if (description != null) {
                    Spacer(Modifier.height(dimensionResource(2131165791)))
                    Text(description, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodySmall)
                    // Example: with both a description and a subtitle, this spacer and the
                    // subtitle's own leading spacer stack, giving a double gap before the
                    // subtitle.
                    Spacer(Modifier.height(dimensionResource(2131165791)))
                }
                // The subtitle uses a fixed palette color and labelSmall. Unlike the title and
                // description, it has no line limit or ellipsis.
                if (subtitle != null) {
                    // Without a description, this single spacer is the only gap between title and
                    // subtitle.
                    Spacer(Modifier.height(dimensionResource(2131165791)))
                    Text(subtitle, color = ColorPalette.swatch07, style = MaterialTheme.typography.labelSmall)
                }
                // The push button appears only when showPush is true. The extra gap above it uses
                // the same dimension as the card's vertical padding.
                if (showPushWorkout) {
                    Spacer(Modifier.height(dimensionResource(2131165794)))
                    // The button handles its own tap, so pressing it calls onPushWorkoutClick and
                    // not the card's onClick.
                    drawTonalIconButton(
                        label = stringResource(2132018221),
                        icon = painterResource(2131231417),
                        onClick = { onPushWorkoutClick() }
                    )
                }
            }
            // The expand arrow is shown only for clickable rows, so a visual affordance
            // appears exactly when clicking does something.
            if (onClick != null) {
                // The rotation of 270 degrees turns the icon resource to point sideways. The
                // 24 dp start padding separates it from the text column.
                Icon(painterResource(2131231447), "Expand", Modifier.padding(start = 24.dp).rotate(270f))
            }
        }
    }
}
