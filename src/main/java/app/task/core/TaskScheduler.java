package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskScheduler extends Part {
    public TaskScheduler(Object... parts) {
        super(parts);
    }
}
