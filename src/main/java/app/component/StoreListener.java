package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class StoreListener extends Product {
    public StoreListener(Object... parts) {
        super(parts);
    }
}
