package app.task.core;

import app.task.inject.Provider;

/** Ties the completion monitor to the context. */
public final class TaskLifecycle {
    public final Provider completion;
    public final Provider context;

    public TaskLifecycle(Provider completion, Provider context) {
        this.completion = completion;
        this.context = context;
    }
}
