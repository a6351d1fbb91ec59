package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class LoginListener extends Product {
    public LoginListener(Object... parts) {
        super(parts);
    }
}
