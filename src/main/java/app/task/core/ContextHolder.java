package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class ContextHolder extends Part {
    public ContextHolder(Object... parts) {
        super(parts);
    }
}
