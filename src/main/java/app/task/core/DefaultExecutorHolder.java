/*
 * Singleton provider whose get() returns a new ExecutorHolder with no inputs on every call.
 */
package app.task.core;

import app.task.inject.Provider;

/** Shared provider of the ExecutorHolder. */
public final class DefaultExecutorHolder implements Provider<ExecutorHolder> {
    public static final DefaultExecutorHolder INSTANCE = new DefaultExecutorHolder();

    @Override
    public ExecutorHolder get() {
        return new ExecutorHolder();
    }
}
