package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Key extends Product {
    public Key(Object... parts) {
        super(parts);
    }
}
