package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class HolderSet extends Product {
    public HolderSet(Object... parts) {
        super(parts);
    }
}
