/*
 * Builds the phone-number sign-in screen. It contains a filtered phone field with a country code
 * picker, a primary button that passes loginState's full number to startLogin, an email option,
 * and a bottom group of troubleshooting, register and linked-text items. Two pieces of state work
 * together: phoneNumber holds the typed text and is handed to the picker, while the number sent to
 * startLogin is always read from loginState, not from phoneNumber. Every interactive element
 * carries a test tag and a content description, for UI tests and accessibility.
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.drawActionButton
import app.buttons.drawFlatTextButton
import app.buttons.drawOutlinedIconButton
import app.phone.countryCodePicker
import app.phone.rememberLoginState
import app.ui.theme.ColorPalette
import com.zalvoza.lorlera.R

/**
 * Composable login screen: a phone-number field with a country code picker, a sign-in button, an
 * email option, an optional troubleshooting button, a register button and a linked text, stacked
 * in one full-size column.
 */
/**
 * Bit 0 of defaults marks the modifier as omitted, which then becomes Modifier.Companion, and
 * only the modifier's default is applied in the body. The callbacks must be non-null, but
 * troubleshootingInfo may be null, and a null value hides the troubleshooting button.
 */
@Composable
fun PhoneLoginScreen(
    modifier: Modifier = Modifier,
    startLogin: (String) -> Unit,
    openOptions: () -> Unit,
    register: () -> Unit,
    goToHelp: () -> Unit,
    troubleShootingMessage: String?
) {
    // rememberSaveable with no keys keeps the typed number across recomposition and
    // saved-state restore. The state starts empty.
    var phoneNumber by rememberSaveable { mutableStateOf("") }
    // This one loginState is passed to the country code picker, the Done action and the sign-in
    // button, so all three use the same object.
    val loginState = rememberLoginState()
    // The test tag goes on the caller's modifier before sizing, so tests find the whole
    // screen under "phone_login_screen".
    Column(
        modifier = modifier.testTag("phone_login_screen").fillMaxSize().systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All four header gaps use the same twenty_five_dp dimension resource, so changing that
        // one value changes them all together.
        Spacer(Modifier.height(dimensionResource(R.dimen.twenty_five_dp)))
        // 16 dp is the side padding shared by most rows below, and 8 dp is used for the
        // smaller gaps.
        val largeSpacing = 16
        // The logo keeps its own size inside 16 dp side padding, while the banner below fills the
        // column width.
        Image(painterResource(R.drawable.logo_main), "App Logo", Modifier.padding(horizontal = largeSpacing.dp))
        Spacer(Modifier.height(dimensionResource(R.dimen.twenty_five_dp)))
        Image(painterResource(R.drawable.word_touch_img), "Login Banner", Modifier.fillMaxWidth())
        Spacer(Modifier.height(dimensionResource(R.dimen.twenty_five_dp)))
        // The title and subtitle sit together with no spacer between them; only the subtitle is
        // centred, and the title keeps the default alignment.
        Text(
            stringResource(R.string.bleeper_touch_captions),
            Modifier.padding(horizontal = largeSpacing.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            stringResource(R.string.Bleeper_Label),
            Modifier.padding(horizontal = largeSpacing.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // The field below filters every edit, so pasting "+12 (34) 5-6" stores "12 34 5-6".
        // Because the plus sign is always dropped, the field never holds a leading plus.
        Spacer(Modifier.height(dimensionResource(R.dimen.twenty_five_dp)))
        // The modifier order is test tag and semantics first, then full width, then horizontal
        // padding, so the padding sits inside the full-width bounds.
        OutlinedTextField(
            value = phoneNumber,
            // Keeps only digits, dashes and spaces from the typed text
            onValueChange = { text -> phoneNumber = text.filter { it.isDigit() || it == '-' || it == ' ' } },
            modifier = Modifier
                .testTag("phone_number_text_field")
                .semantics { contentDescription = "Phone Number Text Field" }
                .fillMaxWidth()
                .padding(horizontal = largeSpacing.dp),
            placeholder = { Text(stringResource(2132018173)) },
            // The composable lambda passed to the field draws the country code picker inside it,
            // using the same phone state and loginState.
            leadingIcon = {
                // The picker receives the current typed number. Its text callback ignores the
                // value it gets.
                countryCodePicker(
                    loginState,
                    phoneNumber,
                    {},
                    Modifier.testTag("country_code_picker").semantics { contentDescription = "Country Code Picker" }
                )
            },
            // The keyboard type and IME action are set for a phone-style keyboard. The remaining
            // constructor bits leave the other options at their defaults.
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            // The Done handler only reads the full number and does not submit.
            keyboardActions = KeyboardActions(onDone = { loginState.getFullPhoneNumber() }),
            singleLine = true
        )
        // The button below reads loginState at click time, and an empty field does not block the
        // tap; whatever loginState returns is passed to startLogin.
        Spacer(Modifier.height(largeSpacing.dp))
        // On tap, onLogin receives loginState's full number, not the raw text typed into
        // the field.
        drawActionButton(
            Modifier
                .testTag("phone_sig_in_button")
                .semantics { contentDescription = "Phone Sign In Button" }
                .fillMaxWidth()
                .padding(horizontal = largeSpacing.dp),
            stringResource(R.string.next),
            onClick = { startLogin(loginState.getFullPhoneNumber()) }
        )
        Spacer(Modifier.height(largeSpacing.dp))
        // The divider row puts two weighted dividers around the "or continue with" text, so
        // both dividers share the leftover width equally.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = largeSpacing.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalDivider(Modifier.weight(1f), color = ColorPalette.swatch11)
            // This smallSpacing is local to the row lambda; the column declares its own further
            // down.
            val smallSpacing = 8
            Text(
                stringResource(R.string.or_continue_with),
                Modifier.padding(start = smallSpacing.dp, end = smallSpacing.dp),
                color = ColorPalette.swatch12,
                style = MaterialTheme.typography.bodyMedium
            )
            HorizontalDivider(Modifier.weight(1f), color = ColorPalette.swatch11)
        }
        // The email option has no spacer above it, so it sits directly under the divider row.
        // Tapping it calls openOptions.
        drawFlatTextButton(
            Modifier
                .testTag("continue_with_email_button")
                .semantics { contentDescription = "Continue With Email Button" }
                .fillMaxWidth()
                .padding(horizontal = largeSpacing.dp),
            stringResource(R.string.continue_with_email),
            onClick = openOptions
        )
        // The weighted spacer pushes the troubleshooting, register and linked-text items to
        // the bottom of the column.
        Spacer(Modifier.weight(1f))
        // Used for the gaps after the troubleshooting button and after the register button.
        val smallSpacing = 8
        // The troubleshooting button appears only while troubleshootingInfo is non-null.
        if (troubleShootingMessage != null) {
            // Only the null check on troubleShootingMessage matters here; its text is never shown.
            // This button gets no fillMaxWidth or side padding from this call.
            drawFlatTextButton(
                Modifier
                    .testTag("troubleshooting_button")
                    .semantics { contentDescription = "Troubleshooting Button" },
                stringResource(R.string.title_troubleshooting),
                onClick = goToHelp
            )
            // This gap is added only together with the troubleshooting button, so a null message
            // removes both.
            Spacer(Modifier.height(smallSpacing.dp))
        }
        // register is called only from this button.
        drawOutlinedIconButton(
            Modifier
                .testTag("register_button")
                .semantics { contentDescription = "Register Button" }
                .fillMaxWidth()
                .padding(horizontal = largeSpacing.dp),
            stringResource(R.string.register),
            onClick = register
        )
        Spacer(Modifier.height(smallSpacing.dp))
        // LinkedText handles its own clicks, so this screen passes it only layout.
        LinkedText(Modifier.fillMaxWidth().padding(horizontal = largeSpacing.dp))
        // The closing 16 dp spacer keeps the linked text clear of the bottom edge.
        Spacer(Modifier.height(largeSpacing.dp))
    }
}
