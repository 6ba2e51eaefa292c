/*
 * Creates a fresh zzab for the given context on each call and returns it typed as b_2.
 */
package app.auth.phone;

import android.content.Context;

import com.google.android.gms.internal.auth_api_phone.zzab;

public abstract class PhoneAuthClients {
    public static b_2 getClient(final Context context) {
        zzab client = new zzab(context);
        return client;
    }
}
