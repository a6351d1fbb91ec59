/*
 * Returns the package name of whatever Context its provider gives, asking that provider again on
 * every get().
 */
package app.task.core;

import android.content.Context;

import app.task.inject.Provider;

/** Gives the package name of the context. */
public final class ContextBoundProvider implements Provider<String> {
    public final Provider<Context> context;

    public ContextBoundProvider(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public String get() {
        return context.get().getPackageName();
    }
}
