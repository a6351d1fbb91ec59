package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class EventHandler extends Product {
    public EventHandler(Object... parts) {
        super(parts);
    }
}
