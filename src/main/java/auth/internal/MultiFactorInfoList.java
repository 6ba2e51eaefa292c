/*
 * Holds the list reference passed to its constructor, unchecked and uncopied.
 */
package auth.internal;

import java.util.List;

public final class MultiFactorInfoList {
    private final List factors;

    public MultiFactorInfoList(List factors) {
        this.factors = factors;
    }
}
