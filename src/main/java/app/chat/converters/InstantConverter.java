/*
 * Formats an Instant to text and parses it back through DateFormatter, returning null for null
 * input in either direction.
 */
package app.chat.converters;

import app.time.DateFormatter;

import java.time.Instant;

public final class InstantConverter {
    public final String formatInstant(Instant instant) {
        return instant != null ? DateFormatter.format(instant) : null;
    }

    public final Instant parseInstant(String value) {
        return value != null ? DateFormatter.parse(value) : null;
    }
}
