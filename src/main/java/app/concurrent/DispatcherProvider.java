/*
 * Declares what a provider exposes: a dispatcher, a main executor and an io executor. runOnIo
 * submits a runnable straight to the io executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import le.G_2;

public interface DispatcherProvider {
    G_2 getDispatcher();
    Executor getMainExecutor();
    ControlledExecutor getIoExecutor();

    default void runOnIo(Runnable runnable) {
        getIoExecutor().execute(runnable);
    }
}
