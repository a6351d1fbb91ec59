package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class SyncHolder extends Product {
    public SyncHolder(Object... parts) {
        super(parts);
    }
}
