package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Entry extends Product {
    public Entry(Object... parts) {
        super(parts);
    }
}
