package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ResultEntry extends Product {
    public ResultEntry(Object... parts) {
        super(parts);
    }
}
