/*
 * Renders one digit box of a multi-box code entry. The caller creates one box per index and shares
 * a single mutable values list and a single list of FocusRequesters across all of them. Each box
 * writes its own slot in values and moves focus between boxes through the requesters. When the
 * code is complete, it joins every slot into one string for onPinEntered, then calls
 * onOtpInputComplete. The box displays the value parameter rather than values[index], so the
 * caller must pass the list's content back as value for edits to appear.
 */
package app.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * One box of a multi-box code entry; otpValues and focusRequesters are shared by every box and
 * indexed by index, so both must hold at least count entries.
 */
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    index: Int,
    value: String,
    values: MutableList<String>,
    count: Int,
    focusRequesters: List<FocusRequester>,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    onPinEntered: (String) -> Unit,
    onOtpInputComplete: () -> Unit,
    isError: Boolean = false
) {
    // Throws if index is outside focusRequesters, so the list must have an entry for every box.
    val focusRequester = focusRequesters[index]
    // The isFocused flag is created only on the first composition and then read back from the slot
    // table, so it survives recomposition.
    var isFocused by remember { mutableStateOf(false) }
    // Modifier order matters: the outer 2 dp padding sits outside the focus target and the
    // underline, and the inner 8 dp padding sits inside them. The underline therefore spans the
    // box while the text is inset from it.
    Box(
        modifier
            .padding(2.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            // Draws an underline across the middle 80% of the box's bottom edge.
            .drawBehind {
                val strokeWidth = 2
                // The 2 dp stroke is converted to pixels with the draw scope's density, so it
                // stays 2 dp on every screen.
                val underlineWidth = strokeWidth.dp.toPx()
                // Width 100 gives an underline 80 long that starts at x = 10.
                val underlineLength = size.width * 0.8f
                val startX = (size.width - underlineLength) / 2
                // Raising the line by half its stroke keeps the whole stroke inside the box's bottom edge.
                val underlineY = size.height - underlineWidth / 2
                // At density 2 the stroke is 4 px, so on a box 50 px tall the line is centred at y
                // = 48 and its stroke covers y = 46 to 50.
                drawLine(ColorPalette.swatch12, Offset(startX, underlineY), Offset(underlineLength + startX, underlineY), underlineWidth)
            }
            .padding(8.dp)
    ) {
        // Every edit goes through the value-change lambda, which handles pastes, single digits and
        // overflow.
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                // A value exactly count long is taken as a pasted full code. Each position keeps its character
                // only if it is a digit and is blanked otherwise, so "12a4" with count 4 fills "1","2","","4".
                if (newValue.length == count) {
                    // The loop runs over values.size, not count, so any slot at or beyond count is
                    // blanked, because i is then no longer below newValue's length.
                    for (i in 0 until values.size) {
                        values[i] = if (i < newValue.length && newValue[i].isDigit()) newValue[i].toString() else ""
                    }
                    // Blanked slots add nothing to the joined code, so "12a4" is reported as
                    // "124".
                    onPinEntered(values.joinToString(""))
                    // This path hides the keyboard and reports completion but does not clear
                    // focus, unlike the last-box and Done paths.
                    keyboard?.hide()
                    onOtpInputComplete()
                } else if (newValue.length <= 1) {
                    // An empty value or a single character replaces only this box's slot. Unlike
                    // the paste path, a single character is stored without a digit check.
                    values[index] = newValue
                    if (newValue.isNotEmpty()) {
                        // A digit in any box but the last moves focus forward; a digit in the last box submits
                        // the joined code and clears focus.
                        if (index < count - 1) {
                            // getOrNull means a requester list that is too short ends the forward
                            // move quietly instead of throwing.
                            focusRequesters.getOrNull(index + 1)?.requestFocus()
                        } else {
                            // The code is submitted even if earlier boxes are still empty; their
                            // slots drop out of the joined string, so "1", "", "3", "4" gives
                            // "134".
                            onPinEntered(values.joinToString(""))
                            keyboard?.hide()
                            focusManager.clearFocus()
                            onOtpInputComplete()
                        }
                    }
                } else if (index < count - 1) {
                    // A value of length 2 up to count minus 1, or longer than count, is never
                    // stored. It only moves focus to the next box, and in the last box it does
                    // nothing at all.
                    focusRequesters.getOrNull(index + 1)?.requestFocus()
                }
            },
            modifier = Modifier
                .testTag("otp_text_field")
                .semantics { contentDescription = "OTP Text Field" }
                .fillMaxWidth()
                // Backspace on an empty box clears the previous box and moves focus back to it.
                .onKeyEvent { keyEvent ->
                    // Only the backspace key is treated here; every other key returns false and is passed
                    // on to the text field.
                    if (keyEvent.key == Key.Backspace) {
                        // If the next box holds a digit, the event is left for the text field to delete
                        // this box's character.
                        val next = values.getOrNull(index + 1)
                        if (!next.isNullOrEmpty()) return@onKeyEvent false
                        val current = values.getOrNull(index)
                        // A non-empty current box falls through to false, so the text field
                        // deletes its own character in the usual way.
                        if (current.isNullOrEmpty()) {
                            // On the first box there is no earlier box, so an empty backspace there falls
                            // through without moving focus.
                            if (index > 0) {
                                focusRequesters.getOrNull(index - 1)?.requestFocus()
                                // The earlier box is emptied after focus moves, so a single backspace both
                                // steps back and deletes.
                                values[index - 1] = ""
                                // Returning false leaves the key event unconsumed even though
                                // focus has moved; every path through this handler returns false.
                                return@onKeyEvent false
                            }
                        }
                    }
                    false
                },
            textStyle = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Center),
            // The last box gets a different IME action than the others; with count 6, only index 5 gets
            // it.
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (index == count - 1) ImeAction.Done else ImeAction.Next
            ),
            // The action handlers either submit the code or move focus to the next box, depending on which
            // IME action fires.
            keyboardActions = KeyboardActions(
                onDone = {
                    // Joins every box into one string with no separator, such as ["1","2","3"] giving "123".
                    onPinEntered(values.joinToString(""))
                    keyboard?.hide()
                    focusManager.clearFocus()
                    onOtpInputComplete()
                },
                onNext = {
                    // Moves to the next box only when this isn't the last one and a requester exists for it.
                    if (index < count - 1) focusRequesters.getOrNull(index + 1)?.requestFocus()
                }
            ),
            singleLine = true,
            // Wraps the supplied inner text field in a full-size box centred on its content.
            decorationBox = { innerTextField ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // innerTextField must be invoked exactly once inside decorationBox for the
                    // text to be drawn and edited.
                    innerTextField()
                }
            }
        )
    }
}
