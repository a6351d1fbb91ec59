package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class EventConfig extends Product {
    public EventConfig(Object... parts) {
        super(parts);
    }
}
