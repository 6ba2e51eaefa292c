/*
 * Immutable group of an event type, its session data and application info. Equality, hashing and
 * toString cover all three fields.
 */
package sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionEvent {

    private final ChatSocketListener eventType;

    private final SessionData sessionData;

    private final ExerciseRoutes applicationInfo;

    public SessionEvent(ChatSocketListener eventType, SessionData sessionData, ExerciseRoutes applicationInfo) {
        Intrinsics.i(eventType, "eventType");
        Intrinsics.i(sessionData, "sessionData");
        Intrinsics.i(applicationInfo, "applicationInfo");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final ExerciseRoutes getApplicationInfo() {
        return this.applicationInfo;
    }

    public final ChatSocketListener getEventType() {
        return this.eventType;
    }

    public final SessionData getSessionData() {
        return this.sessionData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // eventType is compared by reference, so two events match only when they hold the same
        // eventType instance.
        return this.eventType == sessionEvent.eventType && Intrinsics.d(this.sessionData, sessionEvent.sessionData) && Intrinsics.d(this.applicationInfo, sessionEvent.applicationInfo);
    }

    @Override
    public int hashCode() {
        // The hash is (eventType·31 + sessionData)·31 + applicationInfo over their hashCodes:
        // hashes 1, 2 and 3 give 33·31+3 = 1026.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (this.eventType.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
