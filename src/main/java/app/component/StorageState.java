package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class StorageState extends Product {
    public StorageState(Object... parts) {
        super(parts);
    }
}
