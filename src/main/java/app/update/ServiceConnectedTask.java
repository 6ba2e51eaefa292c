/*
 * Runs once a binder arrives: wraps it as an AppUpdateService, stores it on the listener's manager
 * and calls onBinderConnected. It then clears the manager's connected flag and runs each pending
 * task before emptying the list.
 */
package app.update;

import android.os.IBinder;

import java.util.Iterator;

final class ServiceConnectedTask extends TaskRunnable {
   final ServiceConnectionListener listener;
   final IBinder binder;

   /**
    * Uses the TaskRunnable constructor without a completion source, so failTask does nothing for
    * this task.
    */
   ServiceConnectedTask(ServiceConnectionListener listener, IBinder binder) {
      this.listener = listener;
      this.binder = binder;
   }

   @Override
   public final void doWork() {
      ServiceConnectionListener connection = this.listener;
      AppUpdateService service = AppUpdateServiceStub.asInterface(this.binder);
      AppUpdateServiceManager.setBinder(connection.manager, service);
      AppUpdateServiceManager connectedManager = this.listener.manager;
      AppUpdateServiceManager.onBinderConnected(connectedManager);
      AppUpdateServiceManager idleManager = this.listener.manager;
      AppUpdateServiceManager.setConnected(idleManager, false);
      Iterator pending = AppUpdateServiceManager.getPendingTasks(this.listener.manager).iterator();

      // Pending tasks run on this thread in list order, and the list is cleared only after the
      // loop. A task that throws ends the loop early, and since TaskRunnable.run catches it, the
      // list is left as it was.
      while(pending.hasNext()) {
         ((Runnable)pending.next()).run();
      }

      AppUpdateServiceManager.getPendingTasks(this.listener.manager).clear();
   }
}
