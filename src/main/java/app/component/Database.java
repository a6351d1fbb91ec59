package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class Database extends Product {
    public Database(Object... parts) {
        super(parts);
    }
}
