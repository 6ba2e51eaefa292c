/*
 * Registers and unregisters message listeners and sends data to a node through the Google API
 * client. Unregistration rebuilds a ListenerHolder with the same listener, looper and
 * "MessageListener" tag to get its key, so it must be given the same listener object that was
 * registered. All sends share the single listenerHolder field.
 */
package wearable.message;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;

public final class MessageClient extends u7.m_2 {

    final X0_2 listenerHolder = new X0_2();

    public MessageClient(Context context, e_2.a_2 settings) {
        super(context, settings);
    }

    /**
     * Builds the registration from the holder, a Z0_2 carrying the listener, holder and filters,
     * and a MessageSendExecutor for the listener, all under method key 24016.
     */
    private final Task registerMessageListener(u7.m_2.a_2 listener, IntentFilter[] filters) {
        ListenerHolder registerEventListener = ListenerHolders.createListenerHolder(listener, getLooper(), "MessageListener");
        return doRegisterEventListener(RegistrationMethods.builder().withHolder(registerEventListener).b(new Z0_2(listener, registerEventListener, filters)).d(new MessageSendExecutor(listener)).setMethodKey(24016).build());
    }

    @Override
    public final Task d(u7.m_2.a_2 listener) {
        // Registers with a single filter built from the message-received action string.
        return registerMessageListener(listener, new IntentFilter[]{Q1_2.a("com.google.android.gms.wearable.MESSAGE_RECEIVED")});
    }

    @Override
    public final Task e(u7.m_2.a_2 listener) {
        // The fresh holder is built only for its key, and it must match the key made in
        // registerMessageListener for the unregistration to find it.
        ListenerHolder.ListenerKey key = ListenerHolders.createListenerHolder(listener, getLooper(), "MessageListener").getListenerKey();
        u1.h_2.h(key, "Key must not be null");
        return doUnregisterEventListener(key, 24007);
    }

    @Override
    public final Task f(String nodeId, String path, byte[] data) {
        X0_2 holder = this.listenerHolder;
        GoogleApiClient asGoogleApiClient = asGoogleApiClient();
        // The PendingResult becomes a Task whose value is O0() of the result cast to u7.l_2.b_2.
        return PendingResultUtil.toTask(asGoogleApiClient.a(new U0_2(holder, asGoogleApiClient, nodeId, path, data)),
                result -> ((u7.l_2.b_2) result).O0());
    }
}
