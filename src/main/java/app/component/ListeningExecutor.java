package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ListeningExecutor extends Product {
    public ListeningExecutor(Object... parts) {
        super(parts);
    }
}
