package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskObserver extends Part {
    public TaskObserver(Object... parts) {
        super(parts);
    }
}
