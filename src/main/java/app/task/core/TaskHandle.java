package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskHandle extends Part {
    public TaskHandle(Object... parts) {
        super(parts);
    }
}
