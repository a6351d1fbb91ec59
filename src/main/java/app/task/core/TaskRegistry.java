package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskRegistry extends Part {
    public TaskRegistry(Object... parts) {
        super(parts);
    }
}
