/*
 * Releases one use of the manager's service connection and unbinds once no uses remain. It holds
 * the manager's lock throughout, so it cannot interleave with BindServiceTask's increment.
 */
package app.update;

import android.content.Context;
import android.content.ServiceConnection;

final class UnbindServiceTask extends TaskRunnable {
   final AppUpdateServiceManager manager;

   UnbindServiceTask(AppUpdateServiceManager manager) {
      this.manager = manager;
   }

   @Override
   public final void doWork() {
      synchronized(AppUpdateServiceManager.getLock(this.manager)) {
         AppUpdateServiceManager current = this.manager;
         // Worked cases: a count of 2 drops to 1 and the method returns with the connection open;
         // a count of 1 drops to 0 and unbinding proceeds; a count of 0 is left alone and
         // unbinding proceeds.
         if(AppUpdateServiceManager.getConnectionCount(current).get() > 0) {
            AppUpdateServiceManager counted = this.manager;
            if(AppUpdateServiceManager.getConnectionCount(counted).decrementAndGet() > 0) {
               AppUpdateServiceManager.getLogger(this.manager).debug("Leaving the connection open for other ongoing calls.");
               return;
            }
         }

         AppUpdateServiceManager bound = this.manager;
         // Unbinding and clearing the connected flag, binder and connection happen only when a
         // binder is stored; without one, those fields keep their values.
         if(AppUpdateServiceManager.getBinder(bound) != null) {
            AppUpdateServiceManager.getLogger(this.manager).debug("Unbind from service.");
            AppUpdateServiceManager owner = this.manager;
            Context context = AppUpdateServiceManager.getContext(owner);
            AppUpdateServiceManager connected = this.manager;
            ServiceConnection connection = AppUpdateServiceManager.getConnection(connected);
            context.unbindService(connection);
            AppUpdateServiceManager.setConnected(this.manager, false);
            AppUpdateServiceManager.setBinder(this.manager, (AppUpdateService)null);
            AppUpdateServiceManager.setConnection(this.manager, (ServiceConnection)null);
         }

         // onUnbound runs on every path that gets past the early return, whether or not a binder
         // was present.
         AppUpdateServiceManager unbound = this.manager;
         AppUpdateServiceManager.onUnbound(unbound);
      }
   }
}
