/*
 * Base for Runnable work units that may carry a TaskCompletionSource to fail when doWork throws.
 */
package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
   private final TaskCompletionSource task;

   public TaskRunnable(TaskCompletionSource task) {
      this.task = task;
   }

   /**
    * Leaves task null, so failTask becomes a no-op.
    */
   TaskRunnable() {
      this.task = null;
   }

   protected abstract void doWork();

   final TaskCompletionSource getTask() {
      return this.task;
   }

   /**
    * trySetException leaves an already completed task unchanged.
    */
   public final void failTask(Exception e) {
      TaskCompletionSource source = this.task;
      if(source != null) {
         source.trySetException(e);
      }

   }

   // Any exception thrown by the work fails the task instead of propagating.
   @Override
   public final void run() {
      // Only Exception is caught, so an Error still escapes run.
      try {
         this.doWork();
      } catch (Exception e) {
         failTask(e);
      }

   }
}
