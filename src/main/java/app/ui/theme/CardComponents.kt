/*
 * Collects the app's Compose building blocks: a shape set, a bordered transparent card, a themed
 * surface and button colour sets. themedSurface installs the package's colorScheme and typography.
 * The card and button helpers read their colours from resources during composition, so they follow
 * the current configuration.
 */
package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Card, surface and button helpers that follow the Compose composable calling convention: each
 * takes a Composer, a $changed bitmask and sometimes a $default bitmask.
 */
object CardComponents {
    /**
     * Only the second, third and fourth corner slots are given, at 4, 8 and 12 dp. The null
     * entries and the mask 17 leave the rest to the Shapes defaults.
     */
    val cardShapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp)
    )

    /**
     * Each parameter owns three bits of $changed and $dirty: modifier 14, shape 112, border 896,
     * content 7168. Bit n of $default marks parameter n as omitted by the caller.
     */
    @Composable
    fun card(
        modifier: Modifier = Modifier,
        shape: Shape = RoundedCornerShape(8.dp),
        // The default border is 1 dp wide, using a color read from resources.
        border: BorderStroke = BorderStroke(1.dp, colorResource(2131099768)),
        content: @Composable () -> Unit
    ) {
        // The elevation is 0 dp and the container color comes from Color.b.f(), so the card
        // appears only through its border and content.
        Card(
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = border
        ) {
            // Card gives a column scope, but content is a plain composable, so it cannot use
            // ColumnScope modifiers.
            content()
        }
    }

    /**
     * Wraps content in the app color scheme and typography. It has a single parameter slot, mask
     * 14.
     */
    @Composable
    fun themedSurface(content: @Composable () -> Unit) {
        // MaterialTheme provides these values through composition locals, so only content nested
        // inside reads them.
        MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
    }

    /**
     * Both colours are resolved during composition, and the disabled colours keep the Material
     * defaults.
     */
    @Composable
    fun primaryButtonColors(): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = colorResource(2131099700), contentColor = colorResource(2131099766))

    /**
     * textButtonColors gives a transparent container, so only the content colour shows.
     */
    @Composable
    fun secondaryButtonColors(): ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = colorResource(2131099784))

    /**
     * Each branch has its own group key, so swapping branches does not reuse the other branch's
     * state.
     */
    @Composable
    fun buttonColors(isSelected: Boolean): ButtonColors =
        if (isSelected) selectedButtonColors() else secondaryButtonColors()

    /**
     * copy(alpha = 0.2f) replaces the alpha instead of multiplying it, so even a half-transparent
     * resource colour ends up at 0.2 when disabled.
     */
    @Composable
    fun selectedButtonColors(): ButtonColors =
        // Disabled colors are the enabled colors at 0.2 alpha, read from the same two resources.
        ButtonDefaults.buttonColors(
            containerColor = colorResource(2131099739),
            contentColor = colorResource(2131099738),
            disabledContainerColor = colorResource(2131099739).copy(alpha = 0.2f),
            disabledContentColor = colorResource(2131099738).copy(alpha = 0.2f)
        )
}
