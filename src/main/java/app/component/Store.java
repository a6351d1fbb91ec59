package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Store extends Product {
    public Store(Object... parts) {
        super(parts);
    }
}
