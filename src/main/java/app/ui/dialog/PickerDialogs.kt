/*
 * Binds a MaterialButton to a Material date or time picker. The button shows a value in a locale
 * style, and a click opens a picker preset to the value given at setup. A confirmed pick goes to
 * the callback and is then written back to the button. Both functions follow the same setup, click
 * and confirm sequence. They need a FragmentActivity because the pickers are dialog fragments
 * shown on its support fragment manager.
 */
package app.ui.dialog

import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

// The Kotlin source of PickerDialogs.java (a decompiled copy, out of the build); behaviour and
// comments follow that file, under the names its callers use (setupDatePicker there is
// showDatePicker here, setupTimePicker is showTimePicker).

/**
 * Shows the date in the locale's medium style on the button and opens a picker on click. The
 * button text is updated after each pick.
 */
fun MaterialButton.showDatePicker(
    activity: FragmentActivity,
    localDate: LocalDate,
    onReminderDateChanged: (LocalDate) -> Unit,
) {
    val materialButton = this
    // The formatter uses the default locale at setup time. A later locale change shows only after
    // the function runs again.
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())
    materialButton.text = formatter.format(localDate)
    // The listener captures the initial localDate, so each reopening starts from that date
    // rather than the last one picked.
    materialButton.setOnClickListener {
        // The initial selection is midnight of localDate at UTC, expressed as epoch
        // milliseconds.
        val materialDatePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(localDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            .build()
        // Every click builds a new picker and a new confirm listener. Both the date picker and the
        // time picker use this same fragment tag.
        materialDatePicker.show(activity.supportFragmentManager, "MainActivity")
        materialDatePicker.addOnPositiveButtonClickListener { date ->
            // The picked epoch milliseconds are turned into a date at UTC.
            val selectedDate = Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC).toLocalDateTime().toLocalDate()
            // Both conversions use UTC, matching the UTC-based selection of MaterialDatePicker, so
            // a picked day maps back to the same LocalDate whatever the device's time zone.
            onReminderDateChanged(selectedDate)
            // Button text is refreshed after the callback, using the formatter fixed at setup.
            materialButton.text = formatter.format(selectedDate)
        }
    }
}

/**
 * Same flow as showDatePicker, using the locale's short time style.
 */
fun MaterialButton.showTimePicker(
    activity: FragmentActivity,
    localTime: LocalTime,
    onReminderTimeChanged: (LocalTime) -> Unit,
) {
    val materialButton = this
    // The short style follows the locale, so 13:05 may show as 1:05 PM or as 13:05.
    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
    materialButton.text = formatter.format(localTime)
    // The listener captures the initial localTime, so each reopening starts from that time,
    // not the last pick.
    materialButton.setOnClickListener {
        // The 1/0 argument follows the device's 24-hour setting at the moment the picker opens.
        val materialTimePicker = MaterialTimePicker.Builder()
            .setHour(localTime.hour)
            .setMinute(localTime.minute)
            .setTimeFormat(if (DateFormat.is24HourFormat(materialButton.context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .build()
        materialTimePicker.show(activity.supportFragmentManager, "MainActivity")
        materialTimePicker.addOnPositiveButtonClickListener {
            // Seconds are always zero because only the picker's two values are used.
            val selectedTime = LocalTime.of(materialTimePicker.hour, materialTimePicker.minute)
            onReminderTimeChanged(selectedTime)
            materialButton.text = formatter.format(selectedTime)
        }
    }
}
