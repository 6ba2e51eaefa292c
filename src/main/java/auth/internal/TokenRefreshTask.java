/*
 * Runs one token refresh. It finds the FirebaseAuth for the FirebaseApp named by the stored
 * string, and only when c() returns non-null does it call a(true) and attach a
 * TokenRefreshFailureListener that may ask the owner to reschedule.
 */
package auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import firebase.FirebaseApp;

final class TokenRefreshTask implements Runnable {
    /**
     * Package-visible so that the failure listener can reach the owner.
     */
    final NoAuthApiService owner;
    private final String apiKey;

    TokenRefreshTask(NoAuthApiService owner, String str) {
        this.owner = owner;
        // Rejected at construction when empty, so run never looks up an app by an empty name.
        this.apiKey = Preconditions.checkNotEmpty(str);
    }

    @Override
    public final void run() {
        FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance(this.apiKey));
        if (instance.c() != null) {
            Task task = instance.a(true);
            NoAuthApiService.getLogger().f("Token refreshing started");
            TokenRefreshFailureListener tokenRefreshFailureListener = new TokenRefreshFailureListener(this);
            task.addOnFailureListener(tokenRefreshFailureListener);
        }
    }
}
