package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class InterceptorListener extends Product {
    public InterceptorListener(Object... parts) {
        super(parts);
    }
}
