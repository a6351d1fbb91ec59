package app.task.channel;

import app.task.core.Part;

/** A part of the task graph: keeps the inputs it was made from. */
public class TaskChannel extends Part {
    public TaskChannel(Object... parts) {
        super(parts);
    }
}
