/*
 * Handles a failed token refresh started by TokenRefreshTask, reaching that task's owner to
 * reschedule.
 */
package auth.internal;

import com.google.android.gms.tasks.OnFailureListener;

import firebase.RetryableException;

final class TokenRefreshFailureListener implements OnFailureListener {
    private final TokenRefreshTask refreshTask;

    TokenRefreshFailureListener(TokenRefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only a RetryableException leads to scheduleRefreshAfterFailure; any other failure is
        // ignored here.
        if (exc instanceof RetryableException) {
            NoAuthApiService.getLogger().f("Failure to refresh token; scheduling refresh after failure");
            this.refreshTask.owner.scheduleRefreshAfterFailure();
        }
    }
}
