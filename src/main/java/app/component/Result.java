package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Result extends Product {
    public Result(Object... parts) {
        super(parts);
    }
}
