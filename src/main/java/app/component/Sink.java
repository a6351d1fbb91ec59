package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Sink extends Product {
    public Sink(Object... parts) {
        super(parts);
    }
}
