/*
 * Builds three execution targets once per instance, and the getters return those same objects on
 * every call. The main executor posts each runnable to a Handler on the main looper. The io
 * executor is a u_2 wrapping the executor handed to the constructor, and the dispatcher is
 * obtained from o0_2.b over that io executor.
 */
package app.concurrent;

import S4.u_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import le.G_2;
import le.o0_2;

public class DefaultDispatcherProvider implements DispatcherProvider {

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    };

    private final u_2 ioExecutor;
    private final G_2 dispatcher;

    public DefaultDispatcherProvider(Executor executor) {
        // ioExecutor must be assigned first because the dispatcher on the next line is built from
        // it.
        this.ioExecutor = new u_2(executor);
        this.dispatcher = o0_2.b(ioExecutor);
    }

    @Override
    public G_2 getDispatcher() {
        return dispatcher;
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public u_2 getIoExecutor() {
        return ioExecutor;
    }
}
