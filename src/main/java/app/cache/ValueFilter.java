package app.cache;

import app.data.ListStore;

import java.util.List;

public abstract class ValueFilter {
    // True only when a list is stored for i and it does not contain "001".
    public static boolean hasEntryAt(int i) {
        List<String> entries = ListStore.getMap().get(i);
        return entries != null && !entries.contains("001");
    }

    /**
     * Throws NullPointerException on a null str, unlike hasEntryAt, which tolerates a missing
     * entry.
     */
    public static boolean isNotDefaultId(String str) {
        return !str.equals("001");
    }
}
