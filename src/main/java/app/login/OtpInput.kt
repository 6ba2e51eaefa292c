package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

@Composable
fun OtpInput(
    modifier: Modifier = Modifier,
    count: Int,
    onPinEntered: (String) -> Unit,
    onOtpInputComplete: () -> Unit,
    isError: Boolean = false
) {
    // One entry per field, count of them; entries stay across recompositions, and an empty string
    // marks an unfilled box.
    val values = remember { mutableStateListOf(*Array(count) { "" }) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // A fresh FocusRequester per field is built on every recomposition; it has count entries and
    // is indexed by field position.
    val focusRequesters = List(count) { FocusRequester() }

    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each field gets the whole list so it can write its own entry and move focus to a
        // neighbour, and reports the pin itself once the last box or a pasted code fills it.
        values.forEachIndexed { index, value ->

            OtpTextField(modifier = Modifier
                .padding(bottom = 8.dp)
                .sizeIn(maxHeight = 48.dp)
                .weight(1f)
                .aspectRatio(1f)
                .align(Alignment.CenterVertically),
                index = index,
                value = value,
                values = values,
                count = count,
                focusRequesters = focusRequesters,
                focusManager = focusManager,
                keyboard = keyboardController,
                onPinEntered = onPinEntered,
                onOtpInputComplete = onOtpInputComplete,
                isError = isError)
        }
    }
    // Keyed on Unit, so the first field gets focus once, on first composition; first() throws if
    // count is zero.
    LaunchedEffect(Unit) {
        focusRequesters.first().requestFocus()
    }
}
