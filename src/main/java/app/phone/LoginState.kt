/*
 * Holds the picked region and the typed number as Compose state, so readers recompose when either
 * changes, and joins them into an international number without a plus.
 */
package app.phone

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * State of the country code picker on the phone login screen: the region the user picked and
 * the number typed beside it.
 */
class LoginState(defaultRegion: String) {
    /**
     * For region "DE" and typed "12-34", countryCode is "49" and getFullPhoneNumber gives
     * "491234".
     */
    var regionCode by mutableStateOf(defaultRegion)
    var phoneNumber by mutableStateOf("")

    // The calling code of the picked region, without a plus
    val countryCode: String
        get() = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode).toString()

    // The calling code followed by the typed digits, without a plus
    fun getFullPhoneNumber(): String = countryCode + phoneNumber.filter { it.isDigit() }
}
