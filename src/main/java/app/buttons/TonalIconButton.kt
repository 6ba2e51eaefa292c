/*
 * Draws a Material 3 filled tonal button of at least 48 by 48dp, with a corner radius taken from a
 * dimension resource, and lays an optional icon and an optional label out in one centred row
 * inside it. The icon always comes first, and the spacer appears only when both parts are present.
 * While enabled, the whole button reports taps to onClick.
 */
@file:JvmName("TonalIconButton")

package app.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

/**
 * Composable filled tonal button with an optional icon and an optional label. Either can be null,
 * and the two sit side by side in a row.
 */
@Composable
fun drawTonalIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // A defaulted label is null, which suppresses the text and the spacer.
    label: String? = null,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    val minSize = 48
    // The minimum 48dp size is applied to the caller's modifier as is, so unlike the other
    // buttons this one does not fill the width.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = minSize.dp, minHeight = minSize.dp),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(2131165274)),
        colors = ButtonDefaults.filledTonalButtonColors(),
        // The content is padded 12dp at the start and end, with no vertical padding.
        contentPadding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
    ) {
        // wrapContentSize centres the row within the button. With both icon and label null the row
        // is empty, and the button still keeps its 48dp minimum.
        Row(Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
            // Each optional child is wrapped in its own group, so adding or removing
            // an icon or label does not shift the slots of the other.
            if (icon != null) {
                // The null content description keeps screen readers from announcing the icon. The
                // tint comes from a colour resource, so the icon does not follow the button's
                // enabled or disabled content colour.
                Icon(icon, null, Modifier.size(dimensionResource(2131165272)), colorResource(2131099700))
                // Gap between icon and label only when both are shown.
                if (label != null) {
                    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                }
            }
            if (label != null) {
                // No colour is passed here, so the label takes the content colour that
                // FilledTonalButton provides and dims with it when disabled.
                Text(label, style = MaterialTheme.typography.titleSmall)
            }
        }
    }
}
