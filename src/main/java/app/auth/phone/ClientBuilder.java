/*
 * Acts as the client factory for an API registration. buildClient casts options to the expected
 * options type, which throws ClassCastException for any other type. It then returns a new zzw
 * built from the context, looper, settings, callbacks and failure listener exactly as passed.
 */
package app.auth.phone;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.internal.auth_api_phone.zzw;

final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper, e_2 settings, Object options, f_2 callbacks, n_2 failedListener) {
        com.google.android.gms.common.api.a_2.d_2.a_3 apiOptions = (com.google.android.gms.common.api.a_2.d_2.a_3)options;
        return new zzw(context, looper, settings, callbacks, failedListener);
    }
}
