package app.task.model;

import app.task.inject.Provider;

/** Shared provider of the default task result. */
public final class TaskDefaults implements Provider<TaskResult> {
    public static final TaskDefaults INSTANCE = new TaskDefaults();

    @Override
    public TaskResult get() {
        return new TaskResult();
    }
}
