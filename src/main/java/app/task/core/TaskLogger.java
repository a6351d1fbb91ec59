package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskLogger extends Part {
    public TaskLogger(Object... parts) {
        super(parts);
    }
}
