/*
 * Contract for building an ExecutorService from a thread factory and an ExecutionMode.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
   ExecutorService newExecutor(ThreadFactory threadFactory, ExecutionMode executionMode);
}
