package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class AppInfo extends Product {
    public AppInfo(Object... parts) {
        super(parts);
    }
}
