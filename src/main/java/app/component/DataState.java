package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class DataState extends Product {
    public DataState(Object... parts) {
        super(parts);
    }
}
