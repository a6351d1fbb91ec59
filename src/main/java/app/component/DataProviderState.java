package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class DataProviderState extends Product {
    public DataProviderState(Object... parts) {
        super(parts);
    }
}
