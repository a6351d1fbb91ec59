/*
 * Hands out the Context stored in the given ClientConfig, the same object on every get() call.
 */
package app.task.core;

import android.content.Context;

import app.task.inject.Provider;

/** Gives the context of the client config. */
public final class ContextBinder implements Provider<Context> {
    public final ClientConfig config;

    public ContextBinder(ClientConfig config) {
        this.config = config;
    }

    @Override
    public Context get() {
        return config.context;
    }
}
