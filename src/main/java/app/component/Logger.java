package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Logger extends Product {
    public Logger(Object... parts) {
        super(parts);
    }
}
