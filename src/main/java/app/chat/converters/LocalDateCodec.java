/*
 * Maps LocalDate values to ISO-8601 date text and back, and passes null through unchanged in both
 * directions.
 */
package app.chat.converters;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class LocalDateCodec {
    private final DateTimeFormatter formatter;

    public LocalDateCodec() {
        this.formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public final String format(LocalDate value) {
        if (value != null) {
            return value.toString();
        }
        return null;
    }

    public final LocalDate parse(String value) {
        if (value != null) {
            // LocalDate.parse expects the ISO date form that format writes and throws
            // DateTimeParseException for any other text.
            return LocalDate.parse(value);
        }
        return null;
    }
}
