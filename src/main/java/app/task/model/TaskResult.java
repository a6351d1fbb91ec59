package app.task.model;

import app.task.core.Part;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskResult extends Part {
    public TaskResult(Object... parts) {
        super(parts);
    }
}
