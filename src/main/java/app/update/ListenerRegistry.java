/*
 * Keeps a set of StateListener objects and registers one ReceiverRelay with the stored context
 * while that set is non-empty. Subclasses handle received intents in onIntentReceived, and
 * notifyListeners passes a state to every listener. All three public methods synchronize on this
 * registry, so the receiver is added and removed under the same lock as the set changes.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import listener.StateListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ListenerRegistry {
   protected final Logger logger;
   /**
    * A HashSet, so a listener registered twice is stored once and one unregister removes it.
    */
   protected final Set listeners = new HashSet();
   private final IntentFilter intentFilter;
   private final Context context;
   private ReceiverRelay receiver = null;
   private volatile boolean registered = false;

   protected ListenerRegistry(Logger logger, IntentFilter intentFilter, Context context) {
      this.logger = logger;
      this.intentFilter = intentFilter;
      this.context = ContextHelper.getApplicationContext(context);
   }

   // Registers the receiver while listeners exist and unregisters it once none are left.
   private final void updateRegistration() {
      // A relay is created only when none exists, so later registrations reuse it.
      if(!this.listeners.isEmpty() && this.receiver == null) {
         ReceiverRelay relay = new ReceiverRelay(this, (PlayCoreMarker)null);
         this.receiver = relay;
         // API level 33 and above use the overload that takes a flags argument.
         if(Build.VERSION.SDK_INT >= 33) {
            // 2 = Context.RECEIVER_EXPORTED
            this.context.registerReceiver(relay, this.intentFilter, 2);
         } else {
            this.context.registerReceiver(relay, this.intentFilter);
         }
      }

      // Checked after the add branch; clearing receiver lets the next listener register a new
      // relay.
      if(this.listeners.isEmpty()) {
         ReceiverRelay current = this.receiver;
         if(current != null) {
            this.context.unregisterReceiver(current);
            this.receiver = null;
         }
      }

   }

   protected abstract void onIntentReceived(Context context, Intent intent);

   public final synchronized void registerListener(StateListener stateListener) {
      this.logger.debug("registerListener");
      Preconditions.checkNotNull(stateListener, "Registered Play Core listener should not be null.");
      this.listeners.add(stateListener);
      this.updateRegistration();
   }

   public final synchronized void unregisterListener(StateListener stateListener) {
      this.logger.debug("unregisterListener");
      Preconditions.checkNotNull(stateListener, "Unregistered Play Core listener should not be null.");
      this.listeners.remove(stateListener);
      this.updateRegistration();
   }

   public final synchronized void notifyListeners(Object state) {
      // Iterating a copy lets a listener unregister itself from onStateChanged, since the lock is
      // re-entrant and the loop never touches the live set. An exception from one listener ends
      // the loop, so the rest are not called.
      HashSet copy = new HashSet(this.listeners);
      Iterator iterator = copy.iterator();

      while(iterator.hasNext()) {
         StateListener listener = (StateListener)iterator.next();
         listener.onStateChanged(state);
      }

   }
}
