package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskListener extends Part {
    public TaskListener(Object... parts) {
        super(parts);
    }
}
