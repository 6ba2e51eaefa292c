/*
 * Shows the code-entry step of login and connects it to LoginViewModel and the caller's callbacks.
 * The email and the resend countdown come from the view model's flows. The typed digits leave
 * through onTextChanged, and the screen keeps none of them. Finishing all six digits and pressing
 * verify both call onPinSet, which takes no code, so the caller must already hold the code it got
 * through onTextChanged. Resend stays disabled until the countdown reaches zero.
 */
package app.login

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.drawActionButton
import app.buttons.drawFlatTextButton
import com.zalvoza.lorlera.ui.login.LoginViewModel
import org.koin.compose.koinInject

/**
 * Compose UI for checking the emailed code: logo, banner, "code sent to" text, a six-digit input,
 * verify and resend buttons and linked text, laid out top to bottom in a column.
 */
/**
 * Main OTP Verification Screen with Text Input
 */
@Composable
fun PinVerificationScreen(
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit,
    onPinSet: () -> Unit,
    resendCode: () -> Unit,
    // The cached view model is fetched from the Koin scope again only when that
    // scope changes or nothing is cached yet.
    viewModel: LoginViewModel = koinInject()
) {
    // Both flows are collected as state, so changes to the email or the countdown
    // recompose the screen.
    val email by viewModel.emailInput.collectAsState()
    // The countdown is a Long count of seconds, since it is compared with 0L and passed to
    // formatElapsedTime.
    val countdown by viewModel.timerSeconds.collectAsState()
    Column(modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The same dimension resource spaces the logo, the banner and the text, so changing it
        // changes all three gaps together.
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // The content description is a fixed English literal that accessibility services read
        // aloud, not a string resource.
        Image(painterResource(2131231800), "App Logo", Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(dimensionResource(2131165795)))
        Image(painterResource(2131231560), "Banner image", Modifier.fillMaxWidth())
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // The string resource is a format pattern that takes the collected email as its only
        // argument.
        Text(
            String.format(stringResource(2132017371), email),
            Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(16.dp))
        // The caller's callbacks pass straight through, so every edit reaches onTextChanged and
        // completion reaches the same onPinSet as the verify button.
        OtpInput(
            Modifier.padding(horizontal = dimensionResource(2131165792)),
            count = 6,
            onPinEntered = onTextChanged,
            onOtpInputComplete = onPinSet
        )
        Spacer(Modifier.height(16.dp))
        drawActionButton(Modifier.padding(horizontal = 16.dp), stringResource(2132017307), onClick = onPinSet)
        Spacer(Modifier.height(8.dp))
        // While the countdown is above zero, the resend label shows the remaining time from
        // formatElapsedTime, which takes seconds: 75 gives "01:15".
        val resendText = if (countdown > 0L) {
            // The label is built by concatenation and used as the format pattern with no
            // arguments, so a '%' from formatElapsedTime would make String.format fail.
            String.format("Resend code in " + DateUtils.formatElapsedTime(countdown))
        } else {
            stringResource(2132018245)
        }
        // Resend is enabled only once the countdown has reached zero or below.
        drawFlatTextButton(Modifier.padding(horizontal = 16.dp), resendText, countdown <= 0L, resendCode)
        // This weighted spacer pushes the linked text and the last spacer to the bottom of the
        // column.
        Spacer(Modifier.weight(1f))
        // The linked text gets only a modifier and none of this screen's callbacks.
        LinkedText(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
    }
}
