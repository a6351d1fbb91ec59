package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class SessionSet extends Product {
    public SessionSet(Object... parts) {
        super(parts);
    }
}
