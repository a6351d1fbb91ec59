package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ExecutorState extends Product {
    public ExecutorState(Object... parts) {
        super(parts);
    }
}
