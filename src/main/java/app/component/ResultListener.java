package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ResultListener extends Product {
    public ResultListener(Object... parts) {
        super(parts);
    }
}
