package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class WrapperListener extends Product {
    public WrapperListener(Object... parts) {
        super(parts);
    }
}
