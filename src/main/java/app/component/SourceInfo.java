package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class SourceInfo extends Product {
    public SourceInfo(Object... parts) {
        super(parts);
    }
}
