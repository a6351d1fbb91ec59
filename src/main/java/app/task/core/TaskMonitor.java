package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskMonitor extends Part {
    public TaskMonitor(Object... parts) {
        super(parts);
    }
}
