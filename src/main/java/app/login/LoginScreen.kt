/*
 * Builds an email login screen. Its only state is the typed email, which lives in this composable
 * and is passed out through onTextChanged, either from the keyboard's Done action or from the
 * primary button. The other actions call the openOptions, register and goToHelp callbacks
 * directly. troubleShootingMessage only decides whether the help button appears; its text is never
 * shown.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.drawActionButton
import app.buttons.drawFlatTextButton
import app.buttons.drawOutlinedIconButton
import app.ui.theme.ColorPalette

/**
 * Draws the login screen: a column with logo, banner, title, an email field, a login button, a
 * divider row, phone and register buttons and a footer. Each parameter owns a 3-bit slot in
 * $changed; bit k of $default means parameter k was omitted.
 */
@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit,
    openOptions: () -> Unit,
    register: () -> Unit,
    goToHelp: () -> Unit,
    troubleShootingMessage: String?
) {
    // The email text is created once, starting empty, and survives recompositions through
    // the slot table.
    var email by remember { mutableStateOf("") }
    // systemBarsPadding, applied after the caller's modifier and fillMaxSize, keeps the content
    // clear of the status and navigation bars.
    Column(
        modifier = modifier.fillMaxSize().systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same dimension resource sets each vertical gap between the header items, so changing
        // that one value changes all of them together.
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // 16 dp is the side padding for the texts, the field and the buttons below, and also the
        // gap between the main blocks.
        val spacing = 16
        Image(painterResource(2131231800), "App Logo", Modifier.padding(horizontal = spacing.dp))
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // Full width, so the banner spans the column.
        Image(painterResource(2131231560), "Login Banner", Modifier.fillMaxWidth())
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // The title and subtitle have no spacer between them; only the subtitle is centred.
        Text(
            stringResource(2132017839),
            Modifier.padding(horizontal = spacing.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            stringResource(2132017830),
            Modifier.padding(horizontal = spacing.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // Read the email through the state so this body recomposes when the text changes.
        OutlinedTextField(
            value = email,
            // Writes every edit straight into the email state.
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.dp),
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = { Text(stringResource(2132017489)) },
            // The keyboard options and the IME action are bound to the keyboard action installed
            // below.
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            // The IME action submits the current email through onLogin, the same as the login
            // button.
            keyboardActions = KeyboardActions(onDone = { onTextChanged(email) })
        )
        Spacer(Modifier.height(spacing.dp))
        // The email is read from state at click time, so the button sends whatever has been typed,
        // including an empty string.
        drawActionButton(
            Modifier.fillMaxWidth().padding(horizontal = spacing.dp),
            stringResource(2132017305),
            onClick = { onTextChanged(email) }
        )
        Spacer(Modifier.height(spacing.dp))
        // The divider row is full width with 16 dp side padding, matching the field and the
        // buttons above it.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = spacing.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers take weight 1, so the text sits centred between two equal lines.
            HorizontalDivider(Modifier.weight(1f), color = ColorPalette.swatch11)
            // 8 dp gaps keep the label clear of both dividers.
            val smallSpacing = 8
            Text(
                stringResource(2132018143),
                Modifier.padding(start = smallSpacing.dp, end = smallSpacing.dp),
                color = ColorPalette.swatch12,
                style = MaterialTheme.typography.bodyMedium
            )
            HorizontalDivider(Modifier.weight(1f), color = ColorPalette.swatch11)
        }
        // Closes the row node; the following items go back into the column.
        drawFlatTextButton(
            Modifier.fillMaxWidth().padding(horizontal = spacing.dp),
            stringResource(2132017841),
            onClick = openOptions
        )
        // A weighted spacer pushes everything below it to the bottom of the column.
        Spacer(Modifier.weight(1f))
        // This smallSpacing is a separate local from the one declared inside the row; both are 8.
        val smallSpacing = 8
        // Any non-null error, even an empty string, shows the troubleshooting button.
        if (troubleShootingMessage != null) {
            // This call passes no modifier, so unlike the other buttons it gets no fillMaxWidth or
            // side padding from here.
            drawFlatTextButton(text = stringResource(2132018195), onClick = goToHelp)
            // The 8 dp gap is added only together with the troubleshooting button, so a null
            // message removes both.
            Spacer(Modifier.height(smallSpacing.dp))
        }
        // register is called only from this outlined button.
        drawOutlinedIconButton(
            Modifier.fillMaxWidth().padding(horizontal = spacing.dp),
            stringResource(2132018233),
            onClick = register
        )
        Spacer(Modifier.height(smallSpacing.dp))
        // LinkedText opens its own links, so this screen passes it only layout.
        LinkedText(Modifier.fillMaxWidth().padding(horizontal = spacing.dp))
        Spacer(Modifier.height(spacing.dp))
    }
}
