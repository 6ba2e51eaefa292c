/*
 * Defines the app's Material 3 Typography. Every style is a default Material style copied with the
 * app's font family, a weight and a line height, and the display and headline styles are also
 * centred. The styles are private top-level values built once and gathered into the public
 * typography value, and two getters expose single styles. @file:JvmName fixes the Java class name
 * these members are reached through.
 */
@file:JvmName("AppTypography")

package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Font families and text styles are built once at class load and then shared.
 */
/**
 * The four resource fonts are registered with four different weights. The family then chooses
 * a file by the requested weight.
 */
private val fontFamilies = FontFamily(Font(2131296259, FontWeight.Medium), Font(2131296260, FontWeight.Light), Font(2131296258, FontWeight.Bold), Font(2131296257, FontWeight.Black))
/**
 * Each style starts from the default Typography slot and overrides only the weight, the font
 * family, the text-alignment value from j_2.b.a() and the line height. The large mask 16613339
 * marks which arguments count as supplied.
 */
private val displayLarge: TextStyle = Typography().displayLarge.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, textAlign = TextAlign.Center, lineHeight = 64.sp)
/**
 * Display and headline styles add centred alignment. Weight and line height vary per slot, for
 * example 56 sp here against 64 sp for displayLarge.
 */
private val displayMedium: TextStyle = Typography().displayMedium.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, textAlign = TextAlign.Center, lineHeight = 56.sp)
private val displaySmall: TextStyle = Typography().displaySmall.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, textAlign = TextAlign.Center, lineHeight = 44.sp)
/**
 * No font file is registered at W200 or W300. Under the CSS-style weight matching that Compose
 * uses, both requests fall to the Light file, since it is the nearest weight at or above them.
 */
private val headlineLarge: TextStyle = Typography().headlineLarge.copy(fontWeight = FontWeight.W300, fontFamily = fontFamilies, textAlign = TextAlign.Center, lineHeight = 48.sp)
private val headlineMedium: TextStyle = Typography().headlineMedium.copy(fontWeight = FontWeight.W300, fontFamily = fontFamilies, textAlign = TextAlign.Center, lineHeight = 42.sp)
private val headlineSmall: TextStyle = Typography().headlineSmall.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, textAlign = TextAlign.Center, lineHeight = 36.sp)
/**
 * Title, label and body styles pass 0 instead of an alignment. Their mask 16646107 differs
 * from the display one, so alignment stays at the base style's value.
 */
private val titleLarge: TextStyle = Typography().titleLarge.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, lineHeight = 33.sp)
private val titleMedium: TextStyle = Typography().titleMedium.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, lineHeight = 24.sp)
private val titleSmall: TextStyle = Typography().titleSmall.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, lineHeight = 21.sp)
private val labelLarge: TextStyle = Typography().labelLarge.copy(fontWeight = FontWeight.W200, fontFamily = fontFamilies, lineHeight = 21.sp)
/**
 * SemiBold (600) has no exact file either. Matching tries heavier weights first above 500, so it
 * gets the Bold file.
 */
private val labelMedium: TextStyle = Typography().labelMedium.copy(fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies, lineHeight = 18.sp)
/**
 * Normal (400) first checks weights up to 500, so it gets the Medium file.
 */
private val labelSmall: TextStyle = Typography().labelSmall.copy(fontWeight = FontWeight.Normal, fontFamily = fontFamilies, lineHeight = 16.sp)
private val bodyLarge: TextStyle = Typography().bodyLarge.copy(fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies, lineHeight = 24.sp)
private val bodyMedium: TextStyle = Typography().bodyMedium.copy(fontWeight = FontWeight.Normal, fontFamily = fontFamilies, lineHeight = 21.sp)
private val bodySmall: TextStyle = Typography().bodySmall.copy(fontWeight = FontWeight.Normal, fontFamily = fontFamilies, lineHeight = 18.sp)
/**
 * The constructor is positional, so the body styles must come before the label styles here,
 * matching the parameter order.
 */
/**
 * This is the typography that themedSurface installs.
 */
val typography = Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall)
/**
 * Copies headlineMedium and swaps its color for a brush built from Swatch16 and Swatch13. The
 * mask 33554430 leaves only the brush argument as given.
 */
private val emphasizedTitle: TextStyle = headlineMedium.copy(brush = Brush.horizontalGradient(listOf(ColorPalette.swatch16, ColorPalette.swatch13)))

/**
 * These getters let other code read the private styles. The remaining styles can be reached only
 * through typography.
 */
fun getBodySmall(): TextStyle = bodySmall

fun getTitleLarge(): TextStyle = titleLarge
