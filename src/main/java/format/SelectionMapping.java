package format;

import java.util.List;

/**
 * A formatted phone number with, for each position, where it stands in the formatted and in the
 * typed text (app.phone.PhoneTextFormatter's offset mapping reads both lists).
 */
public record SelectionMapping(String text, List<Integer> transformedPositions, List<Integer> originalPositions) {
}
