package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class LogoutHolder extends Product {
    public LogoutHolder(Object... parts) {
        super(parts);
    }
}
