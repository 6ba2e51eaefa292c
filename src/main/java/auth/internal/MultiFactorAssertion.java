/*
 * Pairs a factor ID with its MultiFactorInfo; the constructor rejects an empty ID or null info and
 * keeps the ID in inherited field a.
 */
package auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactorInfo;

public final class MultiFactorAssertion extends com.google.firebase.auth.c_2 {
    private final MultiFactorInfo factor;

    public MultiFactorAssertion(String factorId, MultiFactorInfo info) {
        this.a = Preconditions.checkNotEmpty(factorId);
        this.factor = (MultiFactorInfo) Preconditions.checkNotNull(info);
    }
}
