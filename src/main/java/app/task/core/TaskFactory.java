package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskFactory extends Part {
    public TaskFactory(Object... parts) {
        super(parts);
    }
}
