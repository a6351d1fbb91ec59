package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class EventState extends Product {
    public EventState(Object... parts) {
        super(parts);
    }
}
