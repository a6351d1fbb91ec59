package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskRunner extends Part {
    public TaskRunner(Object... parts) {
        super(parts);
    }
}
