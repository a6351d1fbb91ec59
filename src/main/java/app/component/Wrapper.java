package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Wrapper extends Product {
    public Wrapper(Object... parts) {
        super(parts);
    }
}
