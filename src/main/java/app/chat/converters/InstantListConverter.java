/*
 * Converts lists of Instant to strings and back one element at a time through DateFormatter,
 * keeping order. Because null and empty inputs both come out as null, an empty list comes back as
 * null after a round trip.
 */
package app.chat.converters;

import app.time.DateFormatter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstantListConverter {
    // Empty lists are stored as null.
    public final List instantsToStrings(List instants) {
        List strings = null;
        if (instants != null) {
            List nonEmpty = !instants.isEmpty() ? instants : null;
            if (nonEmpty != null) {
                strings = new ArrayList();
                Iterator iterator = nonEmpty.iterator();

                while (iterator.hasNext()) {
                    // Each element is cast to Instant, so a list holding another type fails with
                    // ClassCastException.
                    strings.add(DateFormatter.format((Instant)iterator.next()));
                }
            }
        }

        return strings;
    }

    public final List stringsToInstants(List strings) {
        List instants = null;
        if (strings != null) {
            // Mirrors instantsToStrings: an empty list gives null, not an empty list.
            List nonEmpty = !strings.isEmpty() ? strings : null;
            if (nonEmpty != null) {
                instants = new ArrayList();
                Iterator iterator = nonEmpty.iterator();

                while (iterator.hasNext()) {
                    instants.add(DateFormatter.parse((String)iterator.next()));
                }
            }
        }

        return instants;
    }
}
