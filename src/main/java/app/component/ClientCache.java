package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ClientCache extends Product {
    public ClientCache(Object... parts) {
        super(parts);
    }
}
