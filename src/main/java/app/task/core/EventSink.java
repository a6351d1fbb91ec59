package app.task.core;

/** A part of the task graph: keeps the inputs it was made from. */
public class EventSink extends Part {
    public EventSink(Object... parts) {
        super(parts);
    }
}
