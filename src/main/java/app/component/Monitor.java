package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Monitor extends Product {
    public Monitor(Object... parts) {
        super(parts);
    }
}
