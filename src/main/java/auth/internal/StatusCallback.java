/*
 * Single-method callback that receives a Status, so a lambda can implement it.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatus(Status status);
}
