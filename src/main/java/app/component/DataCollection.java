package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class DataCollection extends Product {
    public DataCollection(Object... parts) {
        super(parts);
    }
}
