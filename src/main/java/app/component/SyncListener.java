package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class SyncListener extends Product {
    public SyncListener(Object... parts) {
        super(parts);
    }
}
