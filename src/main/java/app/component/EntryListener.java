package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class EntryListener extends Product {
    public EntryListener(Object... parts) {
        super(parts);
    }
}
