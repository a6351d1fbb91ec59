package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ThreadState extends Product {
    public ThreadState(Object... parts) {
        super(parts);
    }
}
