package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ClientListener extends Product {
    public ClientListener(Object... parts) {
        super(parts);
    }
}
