/*
 * Immutable record of one session: its id, the id of the first session, a session index and a
 * start timestamp. Equality requires all four to match, and hashCode combines the same four so
 * that equal records hash alike. toString lists the fields in the order sessionId, firstSessionId,
 * sessionIndex, timestamp.
 */
package sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {

    private final String firstSessionId;
    private final int sessionIndex;

    private final String sessionId;
    private final long sessionStartTimestampUs;

    public final String getFirstSessionId() {
        return this.firstSessionId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getSessionIndex() {
        return this.sessionIndex;
    }

    public final long getSessionStartTimestampUs() {
        return this.sessionStartTimestampUs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) obj;
        return Intrinsics.d(this.sessionId, sessionDetails.sessionId) && Intrinsics.d(this.firstSessionId, sessionDetails.firstSessionId) && this.sessionIndex == sessionDetails.sessionIndex && this.sessionStartTimestampUs == sessionDetails.sessionStartTimestampUs;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next hash. With sessionId hash 1, firstSessionId
        // hash 2, index 0 and timestamp 5: 1·31+2=33, ·31=1023, +0=1023, ·31=31713, +5=31718.
        // Long.hashCode folds the two 32-bit halves, so small non-negative timestamps hash to
        // themselves.
        return Long.hashCode(this.sessionStartTimestampUs) + ((Integer.hashCode(this.sessionIndex) + ((this.firstSessionId.hashCode() + (this.sessionId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SessionDetails(sessionId=");
        sb.append(this.sessionId);
        sb.append(", firstSessionId=");
        sb.append(this.firstSessionId);
        sb.append(", sessionIndex=");
        sb.append(this.sessionIndex);
        sb.append(", sessionStartTimestampUs=");
        sb.append(this.sessionStartTimestampUs);
        sb.append(")");
        return sb.toString();
    }

    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        Intrinsics.i(sessionId, "sessionId");
        Intrinsics.i(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        // sessionIndex and the timestamp are stored as given; nothing here checks their range.
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }
}
