package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskStore extends Part {
    public TaskStore(Object... parts) {
        super(parts);
    }
}
