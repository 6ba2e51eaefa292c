/*
 * Under the manager's lock, records a completion source on the manager, counts one more connection
 * user and schedules the follow-up task.
 */
package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;

final class BindServiceTask extends TaskRunnable {
   final AppUpdateServiceManager manager;
   final TaskCompletionSource taskSource;
   final TaskRunnable next;

   /**
    * source goes to TaskRunnable, so an exception in doWork fails it; taskSource is the one stored
    * on the manager.
    */
   BindServiceTask(AppUpdateServiceManager manager, TaskCompletionSource source, TaskCompletionSource taskSource, TaskRunnable next) {
      super(source);
      this.manager = manager;
      this.taskSource = taskSource;
      this.next = next;
   }

   @Override
   public final void doWork() {
      synchronized(AppUpdateServiceManager.getLock(this.manager)) {
         AppUpdateServiceManager.setTaskSource(this.manager, this.taskSource);
         // getAndIncrement returns the count before adding, so a value above 0 means a connection
         // is already in use; the count still rises to pair with UnbindServiceTask's decrement.
         if(AppUpdateServiceManager.getConnectionCount(this.manager).getAndIncrement() > 0) {
            AppUpdateServiceManager.getLogger(this.manager).debug("Already connected to the service.");
         }

         AppUpdateServiceManager.scheduleTask(this.manager, this.next);
      }
   }
}
