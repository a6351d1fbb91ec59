package app.task.core;

import app.task.inject.Provider;

import java.util.concurrent.Executor;

/** Shared provider of the dispatcher: runs each task on the calling thread. */
public final class DispatcherHolder implements Provider<Executor> {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    @Override
    public Executor get() {
        return Runnable::run;
    }
}
