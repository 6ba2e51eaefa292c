/*
 * Delivers a DataHolder to a listener through ListenerHolder and closes the holder on both the
 * delivery path and the failure path.
 */
package wearable.message;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.data.DataHolder;

final class DataHolderListenerNotifier implements ListenerHolder.Notifier {

    final DataHolder holder;

    DataHolderListenerNotifier(DataHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void notifyListener(Object listener) {
        android.support.v4.media.a_2.a(listener);
        try {
            // Notification always fails here; the holder is closed either way.
            new u7.h_2(this.holder);
            throw null;
        } finally {
            this.holder.close();
        }
    }

    /**
     * Called instead of notifyListener when the listener can no longer be reached, so the holder
     * is closed here as well.
     */
    @Override
    public final void onNotifyListenerFailed() {
        this.holder.close();
    }
}
