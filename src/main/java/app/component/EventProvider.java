package app.component;

/** Gives a EventState made from its inputs. */
public final class EventProvider extends InputsProvider<EventState> {
    public EventProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public EventState get() {
        return new EventState(values());
    }
}
