package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class DataHolder extends Product {
    public DataHolder(Object... parts) {
        super(parts);
    }
}
