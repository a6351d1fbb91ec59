package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class AuthState extends Product {
    public AuthState(Object... parts) {
        super(parts);
    }
}
