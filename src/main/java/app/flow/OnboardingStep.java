/*
 * Three onboarding stages, with their entries kept as a list in declaration order: SETUP, FEATURE,
 * NOTIFICATION.
 */
package app.flow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingStep {
    SETUP,
    FEATURE,
    NOTIFICATION;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
