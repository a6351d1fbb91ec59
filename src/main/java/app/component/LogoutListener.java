package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class LogoutListener extends Product {
    public LogoutListener(Object... parts) {
        super(parts);
    }
}
