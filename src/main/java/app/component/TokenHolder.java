package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class TokenHolder extends Product {
    public TokenHolder(Object... parts) {
        super(parts);
    }
}
