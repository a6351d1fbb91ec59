package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Dispatcher extends Product {
    public Dispatcher(Object... parts) {
        super(parts);
    }
}
