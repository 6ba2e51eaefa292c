package app.achievements.ui;

/**
 * Steps of the two-part celebration: achievement unlocked → streak milestone (if any).
 */
public enum CelebrationStep {
    /**
     * Always shown first; SECOND is reached only through the callback.
     */
    FIRST,
    SECOND
}
