package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class TokenListener extends Product {
    public TokenListener(Object... parts) {
        super(parts);
    }
}
