package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ContextState extends Product {
    public ContextState(Object... parts) {
        super(parts);
    }
}
