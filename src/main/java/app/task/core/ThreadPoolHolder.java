/*
 * Singleton provider whose get() creates a new cached thread pool on each call, unlike
 * DispatcherHolder, which runs tasks on the caller.
 */
package app.task.core;

import app.task.inject.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared provider of the task thread pool. */
public final class ThreadPoolHolder implements Provider<Executor> {
    public static final ThreadPoolHolder INSTANCE = new ThreadPoolHolder();

    @Override
    public Executor get() {
        return Executors.newCachedThreadPool();
    }
}
