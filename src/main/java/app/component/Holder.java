package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Holder extends Product {
    public Holder(Object... parts) {
        super(parts);
    }
}
