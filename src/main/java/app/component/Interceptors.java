package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Interceptors extends Product {
    public Interceptors(Object... parts) {
        super(parts);
    }
}
