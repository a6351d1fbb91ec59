package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class LoginHolder extends Product {
    public LoginHolder(Object... parts) {
        super(parts);
    }
}
