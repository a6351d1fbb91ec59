package app.component;

/** A part of the component graph: keeps the inputs it was made from. */
public class TimerState extends Product {
    public TimerState(Object... parts) {
        super(parts);
    }
}
