package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskQueue extends Part {
    public TaskQueue(Object... parts) {
        super(parts);
    }
}
