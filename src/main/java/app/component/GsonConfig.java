package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class GsonConfig extends Product {
    public GsonConfig(Object... parts) {
        super(parts);
    }
}
