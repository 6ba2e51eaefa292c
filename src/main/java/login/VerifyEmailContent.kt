/*
 * Reads the email and the resend countdown from LoginViewModel as Compose state, so the message
 * and the resend label recompose whenever either flow emits. The column stacks fixed spacers
 * between the logo, banner, message and buttons, and leaves the rest of the height to a weighted
 * spacer above the linked text. Both button actions are passed in; the screen itself only decides
 * whether resend is enabled.
 */
package login

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import app.login.LinkedText
import com.zalvoza.lorlera.ui.login.LoginViewModel
import org.koin.compose.koinInject

/**
 * The check-your-email screen: the address the link went to, a button that opens the mail app
 * and one that resends once the countdown is over.
 */
@Composable
fun VerifyEmailContent(
    modifier: Modifier = Modifier,
    checkEmail: () -> Unit,
    openOptions: () -> Unit,
    // Resolve the view model from the current Koin scope when none was passed.
    viewModel: LoginViewModel = koinInject()
) {
    // collectAsState starts from the flow's current value, so the message shows the current input
    // on the first draw.
    val email by viewModel.emailInput.collectAsState()
    Column(modifier.fillMaxSize().systemBarsPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The same dimension resource spaces the logo, banner, message and check button apart.
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // A 16 dp horizontal inset for the logo, message, buttons and linked text, which is also
        // the height of the bottom spacer; changing it moves all of them.
        val padding = 16
        Image(painterResource(2131231800), "App Logo", Modifier.padding(horizontal = padding.dp))
        Spacer(Modifier.height(dimensionResource(2131165795)))
        Image(painterResource(2131231560), "Banner image")
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // The string resource is a format pattern that receives the current email from the view
        // model's flow.
        Text(
            String.format(stringResource(2132017352), email),
            Modifier.padding(horizontal = padding.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(dimensionResource(2131165795)))
        // Always enabled; its click goes straight to the checkEmail callback.
        drawActionButton(Modifier.padding(horizontal = padding.dp), stringResource(2132018140), onClick = checkEmail)
        Spacer(Modifier.height(8.dp))
        // The countdown is a Long count of seconds, and each tick recomposes the label and the
        // button state below; past an hour formatElapsedTime adds the hours, so 3725 gives
        // 1:02:05.
        val timer by viewModel.timerSeconds.collectAsState()
        // A positive countdown shows the remaining time, for example 75 seconds renders as
        // "Resend email in 01:15".
        val resendLabel = if (timer > 0L) {
            // The label contains no format arguments, so format with an empty array only reparses
            // it; a literal percent sign in the text would throw.
            String.format("Resend email in " + DateUtils.formatElapsedTime(timer))
        } else {
            // At zero or below, the label comes from a string resource instead of the countdown.
            stringResource(2132018246)
        }
        // Resend stays disabled until the timer reaches zero or below.
        drawFlatTextButton(Modifier.padding(horizontal = padding.dp), resendLabel, timer <= 0L, openOptions)
        // A weighted spacer fills the remaining column height so the linked text sits at the
        // bottom.
        Spacer(Modifier.weight(1f))
        LinkedText(Modifier.fillMaxWidth().padding(horizontal = padding.dp))
        // Keeps the linked text one inset above the bottom of the system-bar padding.
        Spacer(Modifier.height(padding.dp))
    }
}
