/*
 * Builds one annotated sentence from string resources, containing two underlined link ranges
 * tagged with URLs, and makes it clickable. A tap on a link range opens that range's URL through
 * an ACTION_VIEW intent. openLink reads back only the annotations that LinkedText writes, matching
 * them by the shared tag "URL".
 */
package app.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.theme.ColorPalette

/**
 * Renders two string resources as underlined links, each tagged with a URL annotation whose
 * value is another string resource.
 */
@Composable
fun LinkedText(modifier: Modifier = Modifier) {
    // The Context is captured here because openLink runs from a click callback, outside
    // composition, and needs a Context to start an activity.
    val context = LocalContext.current
    val annotatedText = buildAnnotatedString {
        append(stringResource(2132017831))
        append(" ")
        // Annotation values are read back as URLs by the click handler, so each tagged range must
        // hold a URI string.
        pushStringAnnotation("URL", stringResource(2132018194))
        withStyle(SpanStyle(color = ColorPalette.swatch12, textDecoration = TextDecoration.Underline)) {
            append(stringResource(2132018193))
        }
        // Ends the URL annotation pushed above, so " and " is not part of the first link.
        pop()
        append(" and ")
        // The second link repeats the pattern of the first: push the URL annotation, append the
        // styled text, then pop, so the annotation covers exactly the link text.
        pushStringAnnotation("URL", stringResource(2132018473))
        withStyle(SpanStyle(color = ColorPalette.swatch12, textDecoration = TextDecoration.Underline)) {
            append(stringResource(2132018472))
        }
        pop()
    }
    // The click lambda captures annotatedText and context. Each click passes the character offset
    // that was tapped to openLink.
    ClickableText(
        annotatedText,
        modifier,
        MaterialTheme.typography.labelSmall.copy(color = ColorPalette.textColor, textAlign = TextAlign.Center),
        onClick = { offset -> openLink(annotatedText, context, offset) }
    )
}

// Opens the URL annotated at the clicked offset, if any.
private fun openLink(annotatedText: AnnotatedString, context: Context, offset: Int) {
    // Takes the first URL annotation covering the clicked offset; clicks outside the links find
    // none and do nothing.
    val annotation = annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()
    if (annotation != null) {
        // item holds the annotation's value, which is the string resource pushed for that link in
        // LinkedText.
        val url = annotation.item
        // Opens the URL with an ACTION_VIEW intent started from the composition's Context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
