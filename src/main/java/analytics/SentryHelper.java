/*
 * Stateless wrapper over the static Sentry API for breadcrumbs, tags and the user, rejecting null
 * arguments before they reach Sentry.
 */
package analytics;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import kotlin.jvm.internal.Intrinsics;

public final class SentryHelper {
    public final void addBreadcrumb(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Sentry.addBreadcrumb(message);
    }

    public final void setTag(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Sentry.setTag(key, value);
    }

    public final void setUser(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A new User is made on each call, so Sentry's user carries only this id and none of the
        // fields of an earlier user.
        User user = new User();
        user.setId(id);
        Sentry.setUser(user);
    }
}
