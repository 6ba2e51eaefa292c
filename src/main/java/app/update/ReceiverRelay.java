/*
 * Broadcast receiver that forwards each received intent, with its context, to its
 * ListenerRegistry's onIntentReceived.
 */
package app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReceiverRelay extends BroadcastReceiver {
   final ListenerRegistry registry;

   ReceiverRelay(ListenerRegistry registry, PlayCoreMarker marker) {
      this.registry = registry;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.registry.onIntentReceived(context, intent);
   }
}
