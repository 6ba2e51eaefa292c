/*
 * Holds one integer resource identifier, assigned once during static class initialization.
 */
package app.healthsync;

public abstract class LayoutResId {
    public static final int resId;

    static {
        resId = 2131558429;
    }
}
