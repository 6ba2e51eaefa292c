/*
 * Builds and shows the country code picker around LoginState. rememberLoginState picks the
 * starting region once. countryCodePicker copies the caller's text into the state after each
 * composition and lets a dropdown change the region, and the state then joins both into the full
 * number.
 */
package app.phone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * A picker state for the device's region, or the United States where the phone numbering plan
 * knows no such region.
 */
@Composable
fun rememberLoginState(): LoginState {
    // The region is recomputed on every recomposition, but only the first value reaches the
    // remembered state, so a later locale change does not move the picker.
    val region = Locale.getDefault().country.takeIf { it in PhoneNumberUtil.getInstance().supportedRegions } ?: "US"
    return remember { LoginState(region) }
}

/**
 * The country code picker: the picked region's calling code, which opens a list of every region
 * to pick another. The state takes the number that text holds.
 */
@Composable
fun countryCodePicker(
    state: LoginState,
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // SideEffect runs after each committed composition, so the state holds the text of the last
    // committed composition, not of one still in progress.
    SideEffect { state.phoneNumber = text }
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        Text(
            "${state.regionCode} +${state.countryCode}",
            Modifier.clickable { expanded = true }.padding(horizontal = 12.dp)
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            val util = PhoneNumberUtil.getInstance()
            // Items are sorted by region code, not by the shown name, which Locale gives in the
            // device language: "DE" shows as "Germany +49" under English.
            util.supportedRegions.sorted().forEach { region ->
                DropdownMenuItem(
                    text = { Text("${Locale("", region).displayCountry} +${util.getCountryCodeForRegion(region)}") },
                    onClick = {
                        state.regionCode = region
                        expanded = false
                    }
                )
            }
        }
    }
}
