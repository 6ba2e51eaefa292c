/*
 * Holds the shared colours and text styles of the Glance home-screen widgets. Each colour is a
 * ColorProvider over a colour resource, and the styles below reuse the Palette colours.
 * WidgetColors is kept for icon tints and content colour. Bold counts pair with lighter secondary
 * labels, at 20/12 sp on small layouts and 28/14 sp on cards.
 */
package theme

import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.unit.sp
import com.zalvoza.lorlera.R

/**
 * The text colours of the home-screen widgets.
 */
object Palette {
    /**
     * A resource-backed ColorProvider is resolved in the widget's context when it renders, so
     * qualified colour resources such as night variants apply.
     */
    val primary = ColorProvider(R.color.primary)
    val secondary = ColorProvider(R.color.text_secondary)
    val muted = ColorProvider(R.color.grey_70)
    val text = ColorProvider(R.color.neutral_dark)
}

/**
 * The icon tints of the home-screen widgets.
 */
object WidgetColors {
    val iconTint = ColorProvider(R.color.neutral_icon)
    val contentColor = ColorProvider(R.color.text_secondary)
}

/**
 * The text styles of the home-screen widgets.
 */
object WidgetTypography {
    val countText = TextStyle(color = Palette.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val labelText = TextStyle(color = Palette.secondary, fontSize = 12.sp)
    val cardCountText = TextStyle(color = Palette.text, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    val cardLabelText = TextStyle(color = Palette.secondary, fontSize = 14.sp)
    val captionText = TextStyle(color = Palette.secondary, fontSize = 12.sp)
    val statusText = TextStyle(color = Palette.text, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val summaryStatusText = TextStyle(color = Palette.text, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val previewText = TextStyle(color = Palette.text, fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
