package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class ExecutorHolder extends Part {
    public ExecutorHolder(Object... parts) {
        super(parts);
    }
}
