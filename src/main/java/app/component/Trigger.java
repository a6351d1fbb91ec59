package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Trigger extends Product {
    public Trigger(Object... parts) {
        super(parts);
    }
}
