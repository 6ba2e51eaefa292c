package analytics;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless wrapper over the static Sentry API. setUser builds a new User from the id on each
 * call.
 */
public final class SentryHelper {
    public final void addBreadcrumb(String message) {
        Intrinsics.i(message, "message");
        Sentry.f(message);
    }

    public final void setTag(String key, String value) {
        Intrinsics.i(key, "key");
        Intrinsics.i(value, "value");
        Sentry.A(key, value);
    }

    public final void setUser(String id) {
        Intrinsics.i(id, "id");
        User user = new User();
        user.p(id);
        Sentry.B(user);
    }
}
