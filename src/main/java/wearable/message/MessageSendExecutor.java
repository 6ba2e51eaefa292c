/*
 * Remote call that MessageClient's registration uses for its listener: it wraps the call's
 * TaskCompletionSource in an N1_2 and passes it, together with the listener, to the service's e
 * method.
 */
package wearable.message;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessageSendExecutor implements RemoteCall {

    public final u7.m_2.a_2 listener;

    public MessageSendExecutor(u7.m_2.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object service, Object taskCompletionSource) {
        b2_2 wearableService = (b2_2) service;
        N1_2 event = new N1_2((TaskCompletionSource) taskCompletionSource);
        wearableService.e(event, this.listener);
    }
}
