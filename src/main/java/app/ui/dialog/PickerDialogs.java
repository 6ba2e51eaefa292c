/*
 * Binds MaterialButtons to date and time pickers. Setup writes the current value onto the button
 * in the default locale and installs a click listener that opens a picker seeded with that value.
 * A confirmed choice goes first to the caller's callback and then onto the button text. Dates
 * travel as UTC epoch milliseconds; times carry only hour and minute.
 */
package app.ui.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

public abstract class PickerDialogs {

    public static final void setupDatePicker(
            final MaterialButton materialButton,
            final FragmentActivity activity,
            final LocalDate localDate,
            final Function1 setNewDate
    ) {
        // Built once and shared with the click handler, so a picked date is shown in the same
        // MEDIUM localized style as the initial text.
        DateTimeFormatter formatter = DateTimeFormatter
                .ofLocalizedDate(FormatStyle.MEDIUM)
                .withLocale(Locale.getDefault());
        materialButton.setText(formatter.format(localDate));
        // The listener captures localDate, so every open starts at the date given here rather than
        // the last one picked.
        materialButton.setOnClickListener(view -> showDatePicker(localDate, activity, setNewDate, materialButton, formatter, view));
    }

    /**
     * Runs on each click; the $-prefixed parameters are the values the listener captured, and it
     * is the clicked view.
     */
    private static final void showDatePicker(
            LocalDate $localDate,
            FragmentActivity $activity,
            Function1 $setNewDate,
            MaterialButton $this_setDatePicker,
            DateTimeFormatter $formatter,
            View it
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($localDate, "$localDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($setNewDate, "$setNewDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_setDatePicker, "$this_setDatePicker");

        // The initial selection is midnight of localDate at UTC, expressed as epoch
        // milliseconds.
        MaterialDatePicker materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection($localDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
                .build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(materialDatePicker, "build(...)");
        // The tag names the dialog fragment in the activity's support fragment manager.
        materialDatePicker.show($activity.getSupportFragmentManager(), "MainActivity");

        // Wraps confirmation handling as a Function1 so the untyped selection can pass through
        // invokeDateCallback; the value is cast to Long there.
        Function1 tempFunc = (date) -> onDatePicked($setNewDate, $this_setDatePicker, $formatter, (Long) date);

        // Only a positive confirmation reaches the callback; dismissing leaves both the caller's
        // date and the button text unchanged.
        materialDatePicker.addOnPositiveButtonClickListener(value -> invokeDateCallback(tempFunc, value));
    }

    private static final Unit onDatePicked(
            Function1 $setNewDate,
            MaterialButton $this_setDatePicker,
            DateTimeFormatter $formatter,
            Long date
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($setNewDate, "$setNewDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_setDatePicker, "$this_setDatePicker");
        kotlin.jvm.internal.Intrinsics.checkNotNull(date);
        // The selection is midnight UTC, so reading it at UTC returns the same calendar day in any
        // device zone; e.g. 86400000 ms gives the day after the epoch day.
        LocalDate selectedDate = Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC).toLocalDateTime().toLocalDate();
        kotlin.jvm.internal.Intrinsics.checkNotNull(selectedDate);
        // The caller sees the new date before the button text is updated.
        $setNewDate.invoke(selectedDate);
        $this_setDatePicker.setText($formatter.format(selectedDate));
        return Unit.INSTANCE;
    }

    /**
     * Adapts the library listener's value to the Function1; a null $tmp0 throws from the check
     * first.
     */
    private static final void invokeDateCallback(Function1 $tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    public static final void setupTimePicker(
            final MaterialButton materialButton,
            final FragmentActivity activity,
            final LocalTime localTime,
            final Function1 setNewTime) {
        // SHORT style yields hour and minute text in the default locale.
        DateTimeFormatter formatter = DateTimeFormatter
                .ofLocalizedTime(FormatStyle.SHORT)
                .withLocale(Locale.getDefault());
        materialButton.setText(formatter.format(localTime));
        materialButton.setOnClickListener(view -> showTimePicker(localTime, materialButton, activity, setNewTime, formatter, view));
    }

    private static final void showTimePicker(
            LocalTime $localTime,
            MaterialButton $this_setTimePicker,
            FragmentActivity $activity,
            Function1 $setNewTime,
            DateTimeFormatter $formatter,
            View it
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($localTime, "$localTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_setTimePicker, "$this_setTimePicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($setNewTime, "$setNewTime");
        // Time format 1 is the 24-hour clock and 0 the 12-hour clock, chosen from the device
        // setting through the button's context.
        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setHour($localTime.getHour())
                .setMinute($localTime.getMinute())
                .setTimeFormat(DateFormat.is24HourFormat($this_setTimePicker.getContext()) ? 1 : 0)
                .build();

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(materialTimePicker, "build(...)");
        materialTimePicker.show($activity.getSupportFragmentManager(), "MainActivity");

        // Hour and minute are read from the picker at confirmation time, not from the seed values.
        materialTimePicker.addOnPositiveButtonClickListener(v -> onTimePicked(
                materialTimePicker,
                $setNewTime,
                $this_setTimePicker,
                $formatter,
                v
        ));
    }
    private static final void onTimePicked(
            MaterialTimePicker $materialTimePicker,
            Function1 $setNewTime,
            MaterialButton $this_setTimePicker,
            DateTimeFormatter $formatter,
            View it
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($materialTimePicker, "$materialTimePicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($setNewTime, "$setNewTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_setTimePicker, "$this_setTimePicker");
        // Seconds and nanoseconds are lost; e.g. a seed of 09:30:45 comes back as 09:30 if
        // confirmed unchanged.
        LocalTime selectedTime = LocalTime.of($materialTimePicker.getHour(), $materialTimePicker.getMinute());
        kotlin.jvm.internal.Intrinsics.checkNotNull(selectedTime);
        // The callback runs before the button text changes, matching the date path.
        $setNewTime.invoke(selectedTime);
        $this_setTimePicker.setText($formatter.format(selectedTime));
    }
}
