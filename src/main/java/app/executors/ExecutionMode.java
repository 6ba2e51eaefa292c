/*
 * Two execution modes passed to ExecutorFactory.newExecutor with a thread factory.
 */
package app.executors;

public enum ExecutionMode {
   LOW_POWER,
   HIGH_SPEED;
}
