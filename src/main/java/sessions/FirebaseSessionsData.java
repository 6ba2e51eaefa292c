/*
 * Immutable holder for one session id, which may be null; equality, hashing and toString depend on
 * that id alone.
 */
package sessions;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseSessionsData {
    private final String sessionId;

    public FirebaseSessionsData(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseSessionsData)) {
            return false;
        }
        FirebaseSessionsData other = (FirebaseSessionsData) obj;
        return Intrinsics.d(this.sessionId, other.sessionId);
    }

    @Override
    public int hashCode() {
        String str = this.sessionId;
        // A null id hashes to 0, matching the null the constructor accepts.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public String toString() {
        return "FirebaseSessionsData(sessionId=" + this.sessionId + ")";
    }
}
