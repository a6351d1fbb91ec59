package app.component;

/** Gives a TimerState made from its inputs. */
public final class TimerProvider extends InputsProvider<TimerState> {
    public TimerProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public TimerState get() {
        return new TimerState(values());
    }
}
