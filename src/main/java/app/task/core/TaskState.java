package app.task.core;

/** The state of a task around its context holder. */
public final class TaskState {
    public final ContextHolder contextHolder;

    public TaskState(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
