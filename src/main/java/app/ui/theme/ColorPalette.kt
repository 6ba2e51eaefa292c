/*
 * Defines the app's fixed colors as Compose Color constants, each built from a packed ARGB literal
 * when the object is first used. Public swatches and the aliases at the end can be read by other
 * code. Private swatches are visible only inside this object, so one must be made public before
 * anything else can use it. The aliases at the end point at earlier swatches instead of giving new
 * literals, so they follow any edit to those swatches.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Stateless holder of the app's fixed colors, reached only through INSTANCE because the
 * constructor is private.
 */
object ColorPalette {

    // Colors given as packed ARGB values
    private val swatch01 = Color(0xAAFFFFFF)
    /**
     * Used several times by AppColorScheme, so editing it changes many scheme slots at once.
     */
    val swatch02 = Color(0xFFFFFFFF)
    /**
     * Every swatch is its own val even when two share a literal, so editing one literal never
     * reaches another swatch; only the aliases below share a swatch's value.
     */
    val swatch03 = Color(0xFFF6F6F6)
    val swatch04 = Color(0xFFE9E9E9)
    val swatch05 = Color(0xFFDEDEDE)
    private val swatch06 = Color(0xFFA8A8A8)
    val swatch07 = Color(0xFF767676)
    val swatch08 = Color(0xFF5C5C5C)
    val swatch09 = Color(0xFF252525)
    val swatch10 = Color(0xFFF4F2F8)
    val swatch11 = Color(0xFFDDD7EA)
    val swatch12 = Color(0xFF443564)
    /**
     * Swatch59 is given the same literal, so changing one does not change the other.
     */
    val swatch13 = Color(0xFF775FAB)
    val swatch14 = Color(0xFFEDF6FD)
    private val swatch15 = Color(0xFFC8E3F9)
    val swatch16 = Color(0xFF5496D9)
    private val swatch17 = Color(0xFF2870B8)
    val swatch18 = Color(0xFFFCF9EE)
    private val swatch19 = Color(0xFFF6EDCB)
    val swatch20 = Color(0xFFEAD485)
    private val swatch21 = Color(0xFF9D7F10)
    val swatch22 = Color(0xFFF0FAF4)
    val swatch23 = Color(0xFFC1EBD4)
    val swatch24 = Color(0xFF379764)
    val swatch25 = Color(0xFFFDEEED)
    private val swatch26 = Color(0xFFF7BDB6)
    val swatch27 = Color(0xFFEC4835)
    private val swatch28 = Color(0xFFFF5978)
    private val swatch29 = Color(0xFFFFDFCB)
    private val swatch30 = Color(0xFFFFB589)
    val swatch31 = Color(0xFFFF711F)
    private val swatch32 = Color(0xFFDEF4DF)
    private val swatch33 = Color(0xFFB3E5B6)
    private val swatch34 = Color(0xFF2F8935)
    private val swatch35 = Color(0xFFD8DDF5)
    private val swatch36 = Color(0xFFA7B2E8)
    private val swatch37 = Color(0xFF4D63D1)
    private val swatch38 = Color(0xFFFFF0D2)
    private val swatch39 = Color(0xFFFFDD99)
    private val swatch40 = Color(0xFFF5A300)
    private val swatch41 = Color(0xFFFFF4FD)
    private val swatch42 = Color(0xFFFFDCF9)
    private val swatch43 = Color(0xFFFFB8F4)
    private val swatch44 = Color(0xFFFFF1DD)
    private val swatch45 = Color(0xFFDEC2AA)
    private val swatch46 = Color(0xFF734721)
    private val swatch47 = Color(0xFFEBEBEB)
    private val swatch48 = Color(0xFFCECECE)
    private val swatch49 = Color(0xFF3F4245)
    private val swatch50 = Color(0xFFFFF3D3)
    /**
     * Only some swatches have getters; the others can be read only inside this class.
     */
    private val swatch51 = Color(0xFFECDAA4)
    /**
     * Every swatch from here to the end of the list is private, so no code outside this object can
     * read any of them.
     */
    private val swatch52 = Color(0xFF795D0B)
    private val swatch53 = Color(0xFFEBF9FA)
    private val swatch54 = Color(0xFFC6E1E2)
    private val swatch55 = Color(0xFF536164)
    private val swatch56 = Color(0xFFF8EDFA)
    private val swatch57 = Color(0xFFF2D2F8)
    private val swatch58 = Color(0xFF69576B)
    private val swatch59 = Color(0xFF775FAB)
    private val swatch60 = Color(0xFF667EEA)

    // The text color of links and body text, the color scheme's onSurface slot
    val textColor = swatch09

    // The dots of the intro pager: the current page's and the others'
    val indicatorSelected = swatch12
    /**
     * Kotlin runs an object's initializers top to bottom, so these aliases must stay below
     * swatch09, swatch11 and swatch12 to read values that are already set.
     */
    val indicatorUnselected = swatch11
}
