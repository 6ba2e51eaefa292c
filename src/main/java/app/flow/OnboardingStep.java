package app.flow;

import Jc.EnumEntries;
import Jc.EnumEntriesKt;

/**
 * Declaration order is the step order: ordinal and values() follow it, so reordering the constants
 * changes both.
 */
public enum OnboardingStep {
    SETUP,
    FEATURE,
    NOTIFICATION;

    /**
     * Built once from values(), so the shared entries list follows declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
