/*
 * Checked exception that wraps an IllegalAccessException as its cause and rejects a null cause.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class AccessException extends Exception {
    public AccessException(IllegalAccessException illegalAccessException) {
        super(illegalAccessException);
        Intrinsics.checkNotNullParameter(illegalAccessException, "cause");
    }
}
