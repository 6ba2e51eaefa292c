/*
 * An Executor that can also report whether it has been shut down.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface ControlledExecutor extends Executor {
    boolean isShutdown();
}
