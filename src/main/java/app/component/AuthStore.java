package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class AuthStore extends Product {
    public AuthStore(Object... parts) {
        super(parts);
    }
}
