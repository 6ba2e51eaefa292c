/*
 * Hands the stored j_2 to each service it is notified with, after casting that object to
 * u7.a_2.a_3.
 */
package wearable.message;

import com.google.android.gms.common.api.internal.ListenerHolder;

final class MessageListenerNotifier implements ListenerHolder.Notifier {

    final j_2 owner;

    MessageListenerNotifier(j_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void notifyListener(Object service) {
        u7.a_2.a_3 messageService = (u7.a_2.a_3) service;
        messageService.a(this.owner);
    }

    /**
     * Nothing is held that needs releasing, so a failed delivery does nothing.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
