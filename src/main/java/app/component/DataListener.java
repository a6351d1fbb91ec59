package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class DataListener extends Product {
    public DataListener(Object... parts) {
        super(parts);
    }
}
