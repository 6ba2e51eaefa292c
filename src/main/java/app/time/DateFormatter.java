/*
 * Converts and formats java.time values for display and storage. Some methods work in UTC and
 * others in the system default zone, and display text follows the default locale. The first group
 * of methods does the work; the second exposes the same behavior under the names callers use, each
 * delegating to one method of the first group or to a single library call. For "now", some
 * relative formats read the clock held by DurationFormatter while others call LocalDate.now().
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import com.zalvoza.lorlera.R;

public abstract class DateFormatter {
    public static final String formatInstantShortDate(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        // Takes the calendar date in UTC, not the local zone, so an evening instant west of UTC
        // shows the next day.
        String format = instant.atOffset(ZoneOffset.UTC).toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final String formatLocalDateShortDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        String format = localDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final LocalDate toUtcLocalDate(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        // Yields the same UTC date as formatInstantShortDate, reached through a LocalDateTime.
        LocalDate localDate = LocalDateTime.ofInstant(instant, ZoneId.of("UTC")).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        return localDate;
    }

    public static final LocalDateTime toSystemLocalDateTime(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        LocalDateTime ofInstant = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        Intrinsics.checkNotNullExpressionValue(ofInstant, "ofInstant(...)");
        return ofInstant;
    }

    public static final Instant truncateToSeconds(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        Instant truncatedTo = instant.truncatedTo(ChronoUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(truncatedTo, "truncatedTo(...)");
        return truncatedTo;
    }

    public static final Instant toUtcInstant(LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        // Reads the wall time as if it were UTC with no zone shift, so it undoes toUtcLocalDate's
        // view but not toSystemLocalDateTime's unless the system zone is UTC.
        Instant instant = localDateTime.toInstant(ZoneOffset.UTC);
        Intrinsics.checkNotNullExpressionValue(instant, "toInstant(...)");
        return instant;
    }

    public static final boolean isBeforeToday(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        // Negative whole days mean the date lies before today: today 2024-05-10 and date 05-09
        // give -24 hours, -1 day, true; the same day gives 0 and false.
        return Duration.between(LocalDate.now().atStartOfDay(ZoneId.systemDefault()), localDate.atStartOfDay(ZoneId.systemDefault())).toDays() < 0;
    }

    public static final boolean isAfterToday(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        LocalDate now = LocalDate.now();
        // The arguments are swapped relative to isBeforeToday, so a negative result here means the
        // date is later than today.
        return Duration.between(localDate.atStartOfDay(ZoneId.systemDefault()), now.atStartOfDay(ZoneId.systemDefault())).toDays() < 0;
    }

    public static final boolean isInFuture(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        // Compares at millisecond precision, so an instant equal to now to the millisecond counts
        // as not in the future.
        return instant.toEpochMilli() > Instant.now().toEpochMilli();
    }

    public static final String formatDayOrDateTime(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        // Counts whole 24-hour periods, not calendar days: 30 hours ago gives 1; a future instant
        // gives a negative count and takes the weekday branch.
        long between = ChronoUnit.DAYS.between(instant, DurationFormatter.clock.now());
        LocalDateTime systemLocalDateTime = toSystemLocalDateTime(instant);
        if (between < 7) {
            // Weekday abbreviation and short localized time, such as "Tue, " followed by the time.
            return systemLocalDateTime.format(DateTimeFormatter.ofPattern("EEE, ", Locale.getDefault())) + DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(systemLocalDateTime);
        }
        FormatStyle formatStyle = FormatStyle.SHORT;
        String format = DateTimeFormatter.ofLocalizedDateTime(formatStyle, formatStyle).format(systemLocalDateTime);
        Intrinsics.checkNotNull(format);
        return format;
    }

    public static final String formatDateOrToday(Instant instant, Context context) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        LocalDate now = LocalDate.now();
        LocalDateTime systemLocalDateTime = toSystemLocalDateTime(instant);
        // Compares the instant's date in the system zone with today's date; any other day gets a
        // literal English "on " prefix rather than a resource string.
        if (Intrinsics.areEqual(systemLocalDateTime.toLocalDate(), now)) {
            String string = context.getString(R.string.today);
            Intrinsics.checkNotNull(string);
            return string;
        }
        return "on " + systemLocalDateTime.format(DateTimeFormatter.ofPattern("EEE, MMM dd", Locale.getDefault()));
    }

    public static final String formatWeekdayOrDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        // Calendar days between the dates; future dates give a negative count and so also show
        // only the weekday.
        if (ChronoUnit.DAYS.between(localDate, LocalDate.now()) < 7) {
            String format = localDate.format(DateTimeFormatter.ofPattern("EEE", Locale.getDefault()));
            Intrinsics.checkNotNull(format);
            return format;
        }
        String format2 = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(localDate);
        Intrinsics.checkNotNull(format2);
        return format2;
    }

    public static final String formatRelativeDay(LocalDate localDate, Context context) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        LocalDate now = LocalDate.now();
        if (Intrinsics.areEqual(localDate, now)) {
            String string = context.getString(R.string.today);
            Intrinsics.checkNotNull(string);
            return string;
        }
        if (Intrinsics.areEqual(localDate, now.minusDays(1L))) {
            String string2 = context.getString(R.string.yesterday);
            Intrinsics.checkNotNull(string2);
            return string2;
        }
        if (Intrinsics.areEqual(localDate, now.plusDays(1L))) {
            String string3 = context.getString(R.string.tomorrow);
            Intrinsics.checkNotNull(string3);
            return string3;
        }
        // The year is added only outside the current year; these patterns take the default
        // formatting locale.
        String format = (localDate.getYear() == LocalDate.now().getYear() ? DateTimeFormatter.ofPattern("EEE, MMM dd") : DateTimeFormatter.ofPattern("EEE, MMM dd yyyy")).format(localDate);
        Intrinsics.checkNotNull(format);
        return format;
    }

    public static final String formatDaysAgo(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        long between = ChronoUnit.DAYS.between(instant, DurationFormatter.clock.now());
        LocalDateTime systemLocalDateTime = toSystemLocalDateTime(instant);
        // 50 hours ago gives 2 and "2 days ago"; anything under 24 hours or in the future gives 0
        // or less and falls to weekday plus time.
        return between == 1 ? "Yesterday" : between > 1 ? between + " days ago" : systemLocalDateTime.format(DateTimeFormatter.ofPattern("EEE, ", Locale.getDefault())) + DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(systemLocalDateTime);
    }

    public static final String formatIsoUtc(Instant instant) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        // The zone is required for an Instant to supply date fields to this pattern;
        // 2024-05-01T10:15:30.5Z formats as "2024-05-01T10:15:30.500Z".
        String format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC")).format(instant);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final Instant parseIsoInstant(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // Any exception from the ISO parse triggers the fallback; if that also fails, its
            // exception reaches the caller.
            return DateTimeFormatter.ISO_INSTANT.parse(str, Instant::from);
        } catch (Exception e) {
            // Fall back to a UTC timestamp without seconds.
            return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'").withZone(ZoneId.of("UTC")).parse(str, Instant::from);
        }
    }

    // The names the callers use. Each is one of the functions above under another name: the ISO
    // form for storage and JSON, the short forms for display, UTC for the date conversions.

    public static final Instant now() {
        // Uses the same clock as formatDayOrDateTime and formatDaysAgo, so their day counts agree
        // with this value.
        return DurationFormatter.clock.now();
    }

    public static final String format(Instant instant) {
        return formatIsoUtc(instant);
    }

    public static final String formatInstant(Instant instant) {
        return formatIsoUtc(instant);
    }

    /** The ISO date, "2024-05-01". */
    public static final String format(LocalDate localDate) {
        return localDate.toString();
    }

    public static final Instant parse(String str) {
        return parseIsoInstant(str);
    }

    public static final Instant parseInstant(String str) {
        return parseIsoInstant(str);
    }

    public static final String formatDate(LocalDate localDate) {
        return formatLocalDateShortDate(localDate);
    }

    public static final String formatDate(Instant instant) {
        return formatInstantShortDate(instant);
    }

    public static final String formatDate(Instant instant, Context context) {
        return formatDateOrToday(instant, context);
    }

    public static final String formatDate(LocalDate localDate, Context context) {
        return formatRelativeDay(localDate, context);
    }

    public static final String formatRelativeDateTime(Instant instant) {
        return formatDayOrDateTime(instant);
    }

    public static final String formatCallTime(Instant instant) {
        return formatDaysAgo(instant);
    }

    public static final LocalDate toLocalDate(Instant instant) {
        // Gives the UTC date, whereas toLocalDateTime uses the system zone, so the two can
        // disagree near midnight.
        return toUtcLocalDate(instant);
    }

    public static final LocalDateTime toLocalDateTime(Instant instant) {
        return toSystemLocalDateTime(instant);
    }

    public static final Instant toInstant(LocalDateTime localDateTime) {
        // Not the inverse of toLocalDateTime unless the system zone is UTC: in UTC+2, a local
        // 12:00 comes back as 12:00Z, two hours later than the original instant.
        return toUtcInstant(localDateTime);
    }

    /** The UTC day of instant as an ISO date, "2024-05-01". */
    public static final String toDateString(Instant instant) {
        return toUtcLocalDate(instant).toString();
    }

    public static final boolean isPast(LocalDate localDate) {
        return isBeforeToday(localDate);
    }

    public static final boolean isToday(LocalDate localDate) {
        // Compares with today's date in the system zone; isPast is strictly before today, so today
        // is neither past nor upcoming here.
        return localDate.equals(LocalDate.now());
    }

    public static final boolean isUpcoming(Instant instant) {
        // Millisecond comparison against the system clock, not the DurationFormatter clock that
        // now() reads.
        return isInFuture(instant);
    }
}
