/*
 * Holds one integer resource identifier, assigned once when the class initializes.
 */
package app.healthsync;

public abstract class LabelResId {
    public static final int resId;

    static {
        resId = 2131363358;
    }
}
