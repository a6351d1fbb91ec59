package app.component;

/** Gives a ClockState made from its inputs. */
public final class ClockProvider extends InputsProvider<ClockState> {
    public ClockProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ClockState get() {
        return new ClockState(values());
    }
}
