package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class KeySpec extends Product {
    public KeySpec(Object... parts) {
        super(parts);
    }
}
