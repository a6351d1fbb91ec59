package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Client extends Product {
    public Client(Object... parts) {
        super(parts);
    }
}
