package app.task.tasks;

import app.task.core.Part;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskCompletion extends Part {
    public TaskCompletion(Object... parts) {
        super(parts);
    }
}
