package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ClientBinding extends Product {
    public ClientBinding(Object... parts) {
        super(parts);
    }
}
