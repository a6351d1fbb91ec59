package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class ClockState extends Product {
    public ClockState(Object... parts) {
        super(parts);
    }
}
