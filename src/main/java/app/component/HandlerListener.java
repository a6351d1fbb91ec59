package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class HandlerListener extends Product {
    public HandlerListener(Object... parts) {
        super(parts);
    }
}
