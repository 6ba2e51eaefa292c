/*
 * Hands out one shared ExecutorFactory; the static initializer installs a factory whose executors
 * run tasks on at most one thread.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorProvider {
   private static final ExecutorFactory DEFAULT_FACTORY;
   /**
    * Holds the same instance as DEFAULT_FACTORY; no code in this class assigns it again.
    */
   private static volatile ExecutorFactory factory;

   static {
      SingleThreadExecutorFactory defaultFactory = new SingleThreadExecutorFactory();
      DEFAULT_FACTORY = defaultFactory;
      factory = defaultFactory;
   }

   public static ExecutorFactory getFactory() {
      return factory;
   }

   /**
    * Default implementation of the {@link ExecutorFactory} interface that provides a single thread
    * executor with a 60-second keep-alive time.
    */
   private static class SingleThreadExecutorFactory implements ExecutorFactory {
      @Override
      public ExecutorService newExecutor(ThreadFactory threadFactory, ExecutionMode executionMode) {
         return createExecutor(1, threadFactory, executionMode);
      }

      public ExecutorService createExecutor(
          int poolSize, ThreadFactory threadFactory, ExecutionMode executionMode) {
         // The LinkedBlockingQueue has no capacity bound, so submissions wait in the queue while
         // the single thread is busy.
         ThreadPoolExecutor executor =
             new ThreadPoolExecutor(
                 /* corePoolSize= */ poolSize,
                 /* maximumPoolSize= */ poolSize,
                 /* keepAliveTime= */ 60L,
                 TimeUnit.SECONDS,
                 new LinkedBlockingQueue<Runnable>(),
                 threadFactory);
         // The next task after an idle timeout starts a fresh thread from threadFactory.
         executor.allowCoreThreadTimeOut(true);
         // The wrapper exposes only ExecutorService methods, so callers cannot cast back to
         // ThreadPoolExecutor to resize the pool.
         return Executors.unconfigurableExecutorService(executor);
      }
   }
}
