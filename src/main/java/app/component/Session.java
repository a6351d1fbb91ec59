package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Session extends Product {
    public Session(Object... parts) {
        super(parts);
    }
}
