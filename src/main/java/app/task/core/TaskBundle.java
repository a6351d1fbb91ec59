/*
 * Groups one task's queue, context holder and logger in final fields set once by the constructor.
 */
package app.task.core;

/** A task's queue, context holder and logger. */
public final class TaskBundle {
    public final TaskQueue queue;
    public final ContextHolder contextHolder;
    public final TaskLogger logger;

    public TaskBundle(TaskQueue queue, ContextHolder contextHolder, TaskLogger logger) {
        this.queue = queue;
        this.contextHolder = contextHolder;
        this.logger = logger;
    }
}
