package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ClientHolder extends Product {
    public ClientHolder(Object... parts) {
        super(parts);
    }
}
